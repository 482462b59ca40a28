/*
 * Shows the mains voltage, frequency and socket types for a country chosen from a spinner. All
 * data comes from one string array whose entries are split on newlines: the first line feeds the
 * spinner, the next two are voltage and frequency, and an optional fourth lists socket letters.
 * updateUI redraws for a position by hiding all fourteen socket buttons and showing only the
 * letters the entry names. Each button opens showImageDialog with its socket image and letter.
 * onCreate wires all of this and calls updateUI(0) so the first country shows at once.
 */
package com.ixlevan.android.ec;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class ElectricityAroundWorld extends ActionBarActivity {
	Spinner countrySpinner;
	/**
	 * Raw resource entries kept for updateUI to re-split on each selection. Index i is the country
	 * at spinner position i because the spinner items are built from this array in order.
	 */
	String[] countryValues;
	TextView voltageVal;
	TextView freqVal;
	/**
	 * The fourteen socket buttons, A to N. Every updateUI call hides all of them first, then shows
	 * only those named in the entry.
	 */
	Button aButton;
	Button bButton;
	Button cButton;
	Button dButton;
	Button eButton;
	Button fButton;
	Button gButton;
	Button hButton;
	Button iButton;
	Button jButton;
	Button kButton;
	Button lButton;
	Button mButton;
	Button nButton;
	/**
	 * The activity itself, captured at construction; showImageDialog uses it for the inflater and
	 * the dialog builder.
	 */
	Context context = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.electricity_around_world);

		/*
		 * Add Ads for free version
		 */
		final RelativeLayout adLayout = (RelativeLayout) findViewById(R.id.ad_layout);
		// Upgraded users get the ad container collapsed; everyone else gets ad_layout inflated
		// into it and a request sent.
		if (Preferences.getIsUpgraded(getBaseContext())) {
			adLayout.setVisibility(View.GONE);
		} else {
			adLayout.setVisibility(View.VISIBLE);
			LayoutInflater inflater = (LayoutInflater) getApplicationContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			View child = inflater.inflate(R.layout.ad_layout, null);

			adLayout.addView(child);

			// Look up the AdView as a resource and load a request.
			final AdView mAdView = (AdView) child.findViewById(R.id.adView);
			// The AdView stays GONE until a load succeeds, so a failed request leaves no empty
			// space.
			mAdView.setVisibility(View.GONE);
			mAdView.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					mAdView.setVisibility(View.VISIBLE);
				}

				@Override
				public void onAdFailedToLoad(int errorCode) {
					mAdView.setVisibility(View.GONE);
				}
			});

			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
		}
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		setTitle(R.string.electricity_around_the_world);

		countrySpinner = (Spinner) findViewById(R.id.country_type_spinner);
		voltageVal = (TextView) findViewById(R.id.voltage_value);
		freqVal = (TextView) findViewById(R.id.frequency_value);
		aButton = (Button) findViewById(R.id.a_button);
		bButton = (Button) findViewById(R.id.b_button);
		cButton = (Button) findViewById(R.id.c_button);
		dButton = (Button) findViewById(R.id.d_button);
		eButton = (Button) findViewById(R.id.e_button);
		fButton = (Button) findViewById(R.id.f_button);
		gButton = (Button) findViewById(R.id.g_button);
		hButton = (Button) findViewById(R.id.h_button);
		iButton = (Button) findViewById(R.id.i_button);
		jButton = (Button) findViewById(R.id.j_button);
		kButton = (Button) findViewById(R.id.k_button);
		lButton = (Button) findViewById(R.id.l_button);
		mButton = (Button) findViewById(R.id.m_button);
		nButton = (Button) findViewById(R.id.n_button);

		countryValues = getResources().getStringArray(
				R.array.electricity_around_the_world);

		ArrayList<String> typeArray = new ArrayList<String>();

		// Each entry is "country\nvoltage\nfrequency[\nsocket,types]"
		for (int i = 0; i < countryValues.length; i++) {
			// Index [0] keeps only the first line, the country name. The remaining lines are read
			// later in updateUI.
			typeArray.add(countryValues[i].split("\n")[0]);
		}
		ArrayAdapter<String> typeAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, typeArray);
		typeAdapter.setDropDownViewResource(R.layout.spinner_item);
		countrySpinner.setAdapter(typeAdapter);

		// Each selection passes the spinner position to updateUI, and that position matches the
		// countryValues index.
		countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int index, long id) {
				updateUI(index);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		// These listeners differ only in drawable and letter. A new socket type needs a button, a
		// listener, a line in hideAllButtons and a case in showButton.
		aButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showImageDialog(R.drawable.socket_a, "A");

			}
		});

		bButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showImageDialog(R.drawable.socket_b, "B");
			}
		});

		cButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showImageDialog(R.drawable.socket_c, "C");
			}
		});

		dButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showImageDialog(R.drawable.socket_d, "D");
			}
		});

		eButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showImageDialog(R.drawable.socket_e, "E");
			}
		});

		fButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showImageDialog(R.drawable.socket_f, "F");
			}
		});

		gButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showImageDialog(R.drawable.socket_g, "G");
			}
		});

		hButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showImageDialog(R.drawable.socket_h, "H");
			}
		});

		iButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showImageDialog(R.drawable.socket_i, "I");
			}
		});

		jButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showImageDialog(R.drawable.socket_j, "J");
			}
		});

		kButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showImageDialog(R.drawable.socket_k, "K");
			}
		});

		lButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showImageDialog(R.drawable.socket_l, "L");
			}
		});

		mButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showImageDialog(R.drawable.socket_m, "M");
			}
		});

		nButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showImageDialog(R.drawable.socket_n, "N");
			}
		});

		// Fills the display before any selection event arrives. Because updateUI hides every
		// button first, a repeated call for the same position gives the same result.
		updateUI(0);
	}

	protected void updateUI(int position) {
		// Hiding first removes the previous country's buttons, so only the new entry's sockets
		// remain visible.
		hideAllButtons();

		// With an empty resource array, updateUI(0) from onCreate takes the else branch and leaves
		// both values blank.
		if (position < countryValues.length) {
			// Each entry needs at least three lines, or temp[1] or temp[2] throws. Example: lines
			// of a name, 230, 50 and C,F show 230 and 50 with the volt and hertz strings appended,
			// and make buttons C and F visible.
			String[] temp = countryValues[position].split("\n");

			voltageVal.setText(temp[1] + getResources().getString(R.string.volt));
			freqVal.setText(temp[2] + getResources().getString(R.string.hertz));

			if (temp.length > 3) {
				Log.i("Tag", temp[3]);

				// Only the first character of each comma-separated piece is used, so a piece must
				// start with its letter. A piece like " F" yields a space, which showButton
				// ignores.
				String[] buttons = temp[3].split(",");
				for (int i = 0; i < buttons.length; i++) {
					Log.i("Tag", "" + buttons[i].charAt(0));
					showButton(buttons[i].charAt(0));
				}
			}
		} else {
			freqVal.setText("");
			voltageVal.setText("");
		}

	}

	void hideAllButtons() {
		aButton.setVisibility(View.GONE);
		bButton.setVisibility(View.GONE);
		cButton.setVisibility(View.GONE);
		dButton.setVisibility(View.GONE);
		eButton.setVisibility(View.GONE);
		fButton.setVisibility(View.GONE);
		gButton.setVisibility(View.GONE);
		hButton.setVisibility(View.GONE);
		iButton.setVisibility(View.GONE);
		jButton.setVisibility(View.GONE);
		kButton.setVisibility(View.GONE);
		lButton.setVisibility(View.GONE);
		mButton.setVisibility(View.GONE);
		nButton.setVisibility(View.GONE);
	}

	void showButton(char buttonChar) {
		Log.i("Tag", "Show BUUUU " + buttonChar);
		// Matching is case-insensitive for a to n; any other character reaches default and changes
		// nothing.
		switch (buttonChar) {
		case 'a':
		case 'A':
			aButton.setVisibility(View.VISIBLE);
			break;
		case 'b':
		case 'B':
			bButton.setVisibility(View.VISIBLE);
			break;
		case 'c':
		case 'C':
			cButton.setVisibility(View.VISIBLE);
			break;
		case 'd':
		case 'D':
			dButton.setVisibility(View.VISIBLE);
			break;
		case 'e':
		case 'E':
			eButton.setVisibility(View.VISIBLE);
			break;
		case 'f':
		case 'F':
			fButton.setVisibility(View.VISIBLE);
			break;
		case 'g':
		case 'G':
			gButton.setVisibility(View.VISIBLE);
			break;
		case 'h':
		case 'H':
			hButton.setVisibility(View.VISIBLE);
			break;
		case 'i':
		case 'I':
			iButton.setVisibility(View.VISIBLE);
			break;
		case 'j':
		case 'J':
			jButton.setVisibility(View.VISIBLE);
			break;
		case 'k':
		case 'K':
			kButton.setVisibility(View.VISIBLE);
			break;
		case 'l':
		case 'L':
			lButton.setVisibility(View.VISIBLE);
			break;
		case 'm':
		case 'M':
			mButton.setVisibility(View.VISIBLE);
			break;
		case 'n':
		case 'N':
			nButton.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}

	/**
	 * A fresh view is inflated on every call. The dialog is created before the OK listener is set
	 * because the listener dismisses that final dialog reference.
	 */
	void showImageDialog(int imageRes, String name) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View child = inflater.inflate(R.layout.dialog_layout, null);

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setView(child);
		final Dialog dialog = builder.create();
		ImageView image = ((ImageView) child.findViewById(R.id.imageView));
		image.setImageResource(imageRes);

		TextView text = (TextView) child.findViewById(R.id.title);
		text.setText("Socket " + name);

		Button okButton = ((Button) child.findViewById(R.id.ok_button));
		okButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/**
	 * Home (up) finishes this activity and returns true; any other item goes to the superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// app icon in action bar clicked; go home
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

}
