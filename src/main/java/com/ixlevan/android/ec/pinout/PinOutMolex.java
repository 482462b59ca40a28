/*
 * Presents four PC power connector pinouts as stacked cards in one scrolling activity screen.
 * onCreate sets the title and layout, shows or collapses a banner ad depending on the upgrade
 * preference, binds parentView, and then calls the four card builders. Each builder inflates its
 * own copy of pinout_item_view, so the cards share no view state. Each builder wires two zoom
 * buttons to its own image, fills a pin table through the shared row helpers, and appends the
 * finished card. The card order on screen is the order of the builder calls in onCreate.
 */
package com.ixlevan.android.ec.pinout;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ixlevan.android.ec.Preferences;
import com.ixlevan.android.ec.R;

public class PinOutMolex extends ActionBarActivity {

	/**
	 * Vertical container that holds the cards. It is null until onCreate assigns it, and every
	 * builder appends to it.
	 */
	LinearLayout parentView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		setTitle(R.string.pinout_molex);
		setContentView(R.layout.pinout);

		final RelativeLayout adLayout = (RelativeLayout) findViewById(R.id.ad_layout);

		// The upgrade flag is read from Preferences with the base context. When it is true, the ad
		// container is collapsed and no ad request is made at all.
		if (Preferences.getIsUpgraded(getBaseContext())) {
			adLayout.setVisibility(View.GONE);
		} else {
			adLayout.setVisibility(View.VISIBLE);
			LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// The ad view is inflated without a parent and then added to adLayout by hand, so
			// adLayout owns it from here on.
			View adView = inflater.inflate(R.layout.ad_layout, null);
			adLayout.addView(adView);
			final AdView mAdView = (AdView) adView.findViewById(R.id.adView);
			// Hidden until the listener reports a loaded ad. onAdFailedToLoad sets GONE again, so
			// whatever the request outcome, no blank banner slot appears.
			mAdView.setVisibility(View.GONE);
			mAdView.setAdListener(new AdListener() {
				public void onAdLoaded() {
					mAdView.setVisibility(View.VISIBLE);
				}

				public void onAdFailedToLoad(int error) {
					mAdView.setVisibility(View.GONE);
				}
			});

			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
		}
		// Must follow setContentView and come before the builder calls, because each builder uses
		// parentView as soon as it finishes.
		parentView = (LinearLayout) findViewById(R.id.pinout_parent_view);
		// Call order sets the display order: peripheral 4-pin, ATX 20-pin main power, ATX 4-pin
		// P4, then 6-pin aux, from top to bottom.
		addView4PinMolexPeripheral();
		addViewAtx20PinMolexMainPower();
		addViewAtx4PinMolexP4();
		addView6PinAux();
	}

	/**
	 * Builds the 6-pin aux card: its caption, title and image, two zoom listeners bound to this
	 * card's image, a heading, and six pin rows.
	 */
	private void addView6PinAux() {
		LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View childView = inflater.inflate(R.layout.pinout_item_view, null);
		final ImageView img = (ImageView) childView.findViewById(R.id.image_view);
		ZoomControls zoom = (ZoomControls) childView.findViewById(R.id.zoom_controller);
		TableLayout tableLayout = (TableLayout) childView.findViewById(R.id.table_layout);
		TextView titleView = (TextView) childView.findViewById(R.id.text_view_one);
		TextView descView = (TextView) childView.findViewById(R.id.text_view_two);
		descView.setText(R.string.power_connector_at_cable);
		titleView.setText(R.string.pin_6_aux);
		img.setImageResource(R.drawable.pin_6_aux);

		zoom.setOnZoomInClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The width and height are read at click time, so each tap grows the image from
				// its size as currently laid out. For example, 300x180 becomes 310x190 after one
				// tap and 320x200 after two.
				int w = img.getWidth();
				int h = img.getHeight();
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w + 10, h + 10);
				img.setLayoutParams(params);
			}
		});
		zoom.setOnZoomOutClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				int w = img.getWidth();
				int h = img.getHeight();
				// Both sides must be above 10 px before shrinking, which keeps the size positive.
				// For example, 12x30 becomes 2x20, while 8x30 is left as is, because shrinking it
				// would give a negative width.
				if (w > 10 && h > 10) {
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w - 10, h - 10);
					img.setLayoutParams(params);
				}
			}
		});

		addTableRowHeading(tableLayout, 1, "Pin", "Description");
		addTableRow(tableLayout, 1, "1", "Ground");
		addTableRow(tableLayout, 2, "2", "Ground");
		addTableRow(tableLayout, 3, "3", "Ground");
		addTableRow(tableLayout, 4, "4", "+3.3 V");
		addTableRow(tableLayout, 5, "5", "+3.3 V");
		addTableRow(tableLayout, 6, "6", "+5 V");
		parentView.addView(childView);
	}

	/**
	 * Builds the ATX 4-pin P4 card with the same structure, captioned as the motherboard-side
	 * connector, with a four-row table.
	 */
	private void addViewAtx4PinMolexP4() {
		LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View childView = inflater.inflate(R.layout.pinout_item_view, null);
		final ImageView img = (ImageView) childView.findViewById(R.id.image_view);
		ZoomControls zoom = (ZoomControls) childView.findViewById(R.id.zoom_controller);
		TableLayout tableLayout = (TableLayout) childView.findViewById(R.id.table_layout);
		TextView titleView = (TextView) childView.findViewById(R.id.text_view_one);
		TextView descView = (TextView) childView.findViewById(R.id.text_view_two);
		descView.setText(R.string.connector_at_the_motherboard);
		titleView.setText(R.string.atx_4_pin_molex_p4);
		img.setImageResource(R.drawable.atx_pin_4_molex_p4);

		zoom.setOnZoomInClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				int w = img.getWidth();
				int h = img.getHeight();
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w + 10, h + 10);
				img.setLayoutParams(params);
			}
		});
		zoom.setOnZoomOutClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				int w = img.getWidth();
				int h = img.getHeight();
				if (w > 10 && h > 10) {
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w - 10, h - 10);
					img.setLayoutParams(params);
				}
			}
		});

		addTableRowHeading(tableLayout, 1, "Pin", "Description");
		addTableRow(tableLayout, 1, "1", "Ground");
		addTableRow(tableLayout, 2, "2", "Ground");
		addTableRow(tableLayout, 3, "3", "+12 V");
		addTableRow(tableLayout, 4, "4", "+12 V");
		parentView.addView(childView);
	}

	/**
	 * Builds the ATX 20-pin main power card, the largest table here, with one heading row and
	 * twenty pin rows.
	 */
	private void addViewAtx20PinMolexMainPower() {
		LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View childView = inflater.inflate(R.layout.pinout_item_view, null);
		final ImageView img = (ImageView) childView.findViewById(R.id.image_view);
		ZoomControls zoom = (ZoomControls) childView.findViewById(R.id.zoom_controller);
		TableLayout tableLayout = (TableLayout) childView.findViewById(R.id.table_layout);
		TextView titleView = (TextView) childView.findViewById(R.id.text_view_one);
		TextView descView = (TextView) childView.findViewById(R.id.text_view_two);
		descView.setText(R.string.power_supply_connector_at_cable);
		titleView.setText(R.string.atx_20_pin_molex_main_power);
		img.setImageResource(R.drawable.atx_pin_20_molex_main_power);

		zoom.setOnZoomInClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				int w = img.getWidth();
				int h = img.getHeight();
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w + 10, h + 10);
				img.setLayoutParams(params);
			}
		});
		zoom.setOnZoomOutClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				int w = img.getWidth();
				int h = img.getHeight();
				if (w > 10 && h > 10) {
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w - 10, h - 10);
					img.setLayoutParams(params);
				}
			}
		});

		// The heading goes in before the numbered rows. The table keeps rows in insertion order,
		// so the pins display from 1 to 20 in the order of these calls.
		addTableRowHeading(tableLayout, 1, "Pin", "Description");
		addTableRow(tableLayout, 1, "1", "+3.3 V");
		addTableRow(tableLayout, 2, "2", "+3.3 V");
		addTableRow(tableLayout, 3, "3", "Ground");
		addTableRow(tableLayout, 4, "4", "+5 V");
		addTableRow(tableLayout, 5, "5", "Ground");
		addTableRow(tableLayout, 6, "6", "+5 V");
		addTableRow(tableLayout, 7, "7", "Ground");
		addTableRow(tableLayout, 8, "8", "Power Ok");
		addTableRow(tableLayout, 9, "9", "+5 V Standby");
		addTableRow(tableLayout, 10, "10", "+12 V");
		addTableRow(tableLayout, 11, "11", "+3.3 V");
		addTableRow(tableLayout, 12, "12", "-12 V");
		addTableRow(tableLayout, 13, "13", "Ground");
		addTableRow(tableLayout, 14, "14", "Power On");
		addTableRow(tableLayout, 15, "15", "Ground");
		addTableRow(tableLayout, 16, "16", "Ground");
		addTableRow(tableLayout, 17, "17", "Ground");
		addTableRow(tableLayout, 18, "18", "-5 V");
		addTableRow(tableLayout, 19, "19", "+5 V");
		addTableRow(tableLayout, 20, "20", "+5 V");

		parentView.addView(childView);
	}

	/**
	 * Builds the 4-pin peripheral card, which appears first on screen because onCreate calls this
	 * builder first.
	 */
	private void addView4PinMolexPeripheral() {
		LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View childView = inflater.inflate(R.layout.pinout_item_view, null);
		final ImageView img = (ImageView) childView.findViewById(R.id.image_view);
		ZoomControls zoom = (ZoomControls) childView.findViewById(R.id.zoom_controller);
		TableLayout tableLayout = (TableLayout) childView.findViewById(R.id.table_layout);
		TextView titleView = (TextView) childView.findViewById(R.id.text_view_one);
		TextView descView = (TextView) childView.findViewById(R.id.text_view_two);
		descView.setText(R.string.power_connector_at_cable);
		titleView.setText(R.string.pin_4_molex_peripheral);
		img.setImageResource(R.drawable.pin_4_molex_peripheral);

		zoom.setOnZoomInClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				int w = img.getWidth();
				int h = img.getHeight();
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w + 10, h + 10);
				img.setLayoutParams(params);
			}
		});
		zoom.setOnZoomOutClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				int w = img.getWidth();
				int h = img.getHeight();
				if (w > 10 && h > 10) {
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w - 10, h - 10);
					img.setLayoutParams(params);
				}
			}
		});

		addTableRowHeading(tableLayout, 1, "Pin", "Description");
		addTableRow(tableLayout, 1, "1", "+12 V");
		addTableRow(tableLayout, 2, "2", "Ground");
		addTableRow(tableLayout, 3, "3", "Ground");
		addTableRow(tableLayout, 4, "4", "+5 V");

		parentView.addView(childView);
	}

	/**
	 * Adds one pin row at the end of the table: the label goes to pin_view and the HTML-parsed
	 * description goes to desc_view. Each call inflates a new table_row, so rows never share
	 * views.
	 */
	void addTableRow(TableLayout tableLayout, int index, String signalString, String desc) {
		LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View row = inflater.inflate(R.layout.table_row, null);
		TextView signalName = (TextView) row.findViewById(R.id.pin_view);
		TextView signalDesc = (TextView) row.findViewById(R.id.desc_view);
		signalName.setText(signalString);
		signalDesc.setText(Html.fromHtml(desc));
		tableLayout.addView(row);
	}

	/**
	 * Same as addTableRow, but both cells are set bold, which sets the heading row apart from the
	 * pin rows beneath it.
	 */
	void addTableRowHeading(TableLayout tableLayout, int index, String signalString, String desc) {
		LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View row = inflater.inflate(R.layout.table_row, null);
		TextView signalName = (TextView) row.findViewById(R.id.pin_view);
		TextView signalDesc = (TextView) row.findViewById(R.id.desc_view);
		signalName.setTypeface(null, Typeface.BOLD);
		signalDesc.setTypeface(null, Typeface.BOLD);
		signalName.setText(signalString);
		signalDesc.setText(Html.fromHtml(desc));
		tableLayout.addView(row);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
}
