/*
 * Shows RS-232 connector pinouts, first the 9-pin DE9 and then the 25-pin DB25. onCreate loads the
 * shared pinout layout, shows an ad banner unless the user has upgraded, and asks the two section
 * builders to append their views to parentView. Each builder fills a fresh item layout with a
 * title, a note about the connector, an image with 10 px step zoom, and a pin table built by
 * addTableRowHeading and addTableRow.
 */
package com.ixlevan.android.ec.pinout;

import android.app.Activity;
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

public class PinOutRs232 extends ActionBarActivity {

	/**
	 * Target for both connector sections. It must be assigned in onCreate before the builders run,
	 * because each builder ends by adding to it.
	 */
	LinearLayout parentView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Enables the up arrow handled by onOptionsItemSelected.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		setTitle(R.string.pinout_rs_232);
		setContentView(R.layout.pinout);

		// Ads
		final RelativeLayout adLayout = (RelativeLayout) findViewById(R.id.ad_layout);
		// When Preferences reports an upgrade, the ad container is collapsed with GONE and no ad
		// is requested.
		if (Preferences.getIsUpgraded(getBaseContext())) {
			adLayout.setVisibility(View.GONE);
		} else {
			adLayout.setVisibility(View.VISIBLE);
			LayoutInflater layoutInflater = (LayoutInflater) getApplicationContext()
					.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			View viewFromXMLLayout = layoutInflater.inflate(
					R.layout.ad_layout, null);
			adLayout.addView(viewFromXMLLayout);
			final AdView mAdView = (AdView) viewFromXMLLayout
					.findViewById(R.id.adView);
			// Kept GONE until the load callback fires, so a failed request leaves no empty space.
			// A failure hides the banner again.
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

		parentView = (LinearLayout) findViewById(R.id.pinout_parent_view);
		// Call order sets display order, DE9 above DB25.
		addViewRs232De9();
		addViewRs232Db25();
	}

	/**
	 * Builds the DE9 section. Unlike the Raspberry Pi screen, both text views are used, with the
	 * second one holding a note about the connector at the computer.
	 */
	private void addViewRs232De9() {
		LayoutInflater layoutInflater = (LayoutInflater) getApplicationContext()
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		View childView = layoutInflater.inflate(R.layout.pinout_item_view, null);
		final ImageView img = (ImageView) childView
				.findViewById(R.id.image_view);
		ZoomControls zoom = (ZoomControls) childView
				.findViewById(R.id.zoom_controller);
		TableLayout tableLayout = (TableLayout) childView
				.findViewById(R.id.table_layout);
		TextView textView2 = (TextView) childView
				.findViewById(R.id.text_view_two);
		TextView textView1 = (TextView) childView
				.findViewById(R.id.text_view_one);
		textView2.setText(R.string.pin_9_male_connector_at_the_computer);
		textView1.setText(R.string.rs_232_de9);
		img.setImageResource(R.drawable.pinout_rs232_de9);

		// Each click adds 10 px to the image's current width and height, with no upper bound.
		zoom.setOnZoomInClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				int x = img.getWidth();
				int y = img.getHeight();
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						x + 10, y + 10);
				img.setLayoutParams(params);
			}
		});
		zoom.setOnZoomOutClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				int x = img.getWidth();
				int y = img.getHeight();
				// Shrinks by 10 px only when both sides are above 10, so a 15x60 image becomes
				// 5x50 and then stops changing.
				if (x > 10 && y > 10) {
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
							x - 10, y - 10);
					img.setLayoutParams(params);
				}
			}
		});

		// Arrows are written as the &rarr; entity and rendered by Html.fromHtml. Each arrow points
		// from the sending side: DTE is the computer, DCE the modem.
		addTableRowHeading(tableLayout, 1, "Pin", "Description");
		addTableRow(tableLayout, 1, "1", "Data Carrier Detect (DCE &rarr; DTE)");
		addTableRow(tableLayout, 2, "2", "Receive Data (DCE &rarr; DTE)");
		addTableRow(tableLayout, 3, "3", "Transmit Data (DTE &rarr; DCE)");
		addTableRow(tableLayout, 4, "4", "Data Terminal Ready (DTE &rarr; DCE)");
		// Ground carries no signal, so it has no direction arrow.
		addTableRow(tableLayout, 5, "5", "System Ground");
		addTableRow(tableLayout, 6, "6", "Data Set Ready (DCE &rarr; DTE)");
		addTableRow(tableLayout, 7, "7", "Request to Send (DTE &rarr; DCE)");
		addTableRow(tableLayout, 8, "8", "Clear to Send (DCE &rarr; DTE)");
		addTableRow(tableLayout, 9, "9", "Ring Indicator (DCE &rarr; DTE)");

		parentView.addView(childView);
	}

	/**
	 * Builds the DB25 section the same way as the DE9 one, with its own image, captions and a
	 * 25-row table.
	 */
	private void addViewRs232Db25() {
		LayoutInflater layoutInflater = (LayoutInflater) getApplicationContext()
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		View childView = layoutInflater.inflate(R.layout.pinout_item_view, null);
		final ImageView img = (ImageView) childView
				.findViewById(R.id.image_view);
		ZoomControls zoom = (ZoomControls) childView
				.findViewById(R.id.zoom_controller);
		TableLayout tableLayout = (TableLayout) childView
				.findViewById(R.id.table_layout);
		TextView textView2 = (TextView) childView
				.findViewById(R.id.text_view_two);
		TextView textView1 = (TextView) childView
				.findViewById(R.id.text_view_one);
		// The DB25 subtitle refers to the 25-pin male connector, matching the 9-pin note used
		// above.
		textView2.setText(R.string.pin_25_male_connector_at_the_computer);
		textView1.setText(R.string.rs_232_db25);
		img.setImageResource(R.drawable.pinout_rs232_db25);

		zoom.setOnZoomInClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				int x = img.getWidth();
				int y = img.getHeight();
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						x + 10, y + 10);
				img.setLayoutParams(params);
			}
		});
		zoom.setOnZoomOutClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				int x = img.getWidth();
				int y = img.getHeight();
				if (x > 10 && y > 10) {
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
							x - 10, y - 10);
					img.setLayoutParams(params);
				}
			}
		});

		addTableRowHeading(tableLayout, 1, "Pin", "Description");
		addTableRow(tableLayout, 1, "1", "Protective ground");
		addTableRow(tableLayout, 2, "2", "Transmit Data (DTE &rarr; DCE)");
		addTableRow(tableLayout, 3, "3", "Receive Data (DCE &rarr; DTE)");
		addTableRow(tableLayout, 4, "4", "Request to Send (DTE &rarr; DCE)");
		addTableRow(tableLayout, 5, "5", "Clear to Send (DCE &rarr; DTE)");
		addTableRow(tableLayout, 6, "6", "Data Set Ready (DCE &rarr; DTE)");
		addTableRow(tableLayout, 7, "7", "Signal ground");
		addTableRow(tableLayout, 8, "8", "Data Carrier Detect (DCE &rarr; DTE)");
		addTableRow(tableLayout, 9, "9", "Test pin");
		addTableRow(tableLayout, 10, "10", "Test pin");
		addTableRow(tableLayout, 11, "11", "Not assigned");
		addTableRow(tableLayout, 12, "12", "Secondary Carrier Detect");
		addTableRow(tableLayout, 13, "13", "Secondary Clear To Send");
		addTableRow(tableLayout, 14, "14", "Secondary Transmit Data");
		addTableRow(tableLayout, 15, "15",
				"Transmitting Clock (DCE &rarr; DTE)");
		addTableRow(tableLayout, 16, "16", "Secondary Receiving Data");
		addTableRow(tableLayout, 17, "17", "Receiving Clock (DCE &rarr; DTE)");
		addTableRow(tableLayout, 18, "18", "Local Loopback (DTE &rarr; DCE)");
		addTableRow(tableLayout, 19, "19", "Secondary Request To Send");
		addTableRow(tableLayout, 20, "20",
				"Data Terminial Ready (DTE &rarr; DCE)");
		addTableRow(tableLayout, 21, "21", "Remote Loopback (DTE &rarr; DCE)");
		addTableRow(tableLayout, 22, "22", "Ring Indicator (DCE &rarr; DTE)");
		addTableRow(tableLayout, 23, "23", "Data Signal Rate Selector");
		addTableRow(tableLayout, 24, "24",
				"Transmitting Clock (DTE &rarr; DCE)");
		addTableRow(tableLayout, 25, "25", "Test mode");

		parentView.addView(childView);
	}

	/**
	 * Inflates a new table_row for each call and appends it, so rows appear in call order. The
	 * desc text goes through Html.fromHtml, which is what turns the arrow entities into arrows.
	 */
	void addTableRow(TableLayout tableLayout, int index, String pin,
			String desc) {
		LayoutInflater layoutInflater = (LayoutInflater) getApplicationContext()
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		View childView = layoutInflater.inflate(R.layout.table_row, null);
		TextView pinView = (TextView) childView.findViewById(R.id.pin_view);
		TextView descView = (TextView) childView.findViewById(R.id.desc_view);
		pinView.setText(pin);
		descView.setText(Html.fromHtml(desc));
		tableLayout.addView(childView);
	}

	/**
	 * Same row layout as addTableRow, with bold text in both cells to mark the column headings.
	 */
	void addTableRowHeading(TableLayout tableLayout, int index,
			String pin, String desc) {
		LayoutInflater layoutInflater = (LayoutInflater) getApplicationContext()
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		View childView = layoutInflater.inflate(R.layout.table_row, null);
		TextView pinView = (TextView) childView.findViewById(R.id.pin_view);
		TextView descView = (TextView) childView.findViewById(R.id.desc_view);
		pinView.setTypeface(null, Typeface.BOLD);
		descView.setTypeface(null, Typeface.BOLD);
		pinView.setText(pin);
		descView.setText(Html.fromHtml(desc));
		tableLayout.addView(childView);
	}

	/**
	 * Home finishes the activity and returns true to consume the event; other items fall through
	 * to the superclass.
	 */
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
