/*
 * Shows one HDMI connector card on an Android screen: a picture of the socket with zoom buttons
 * and a 19-pin table. onCreate sets up the action bar and content view, shows or hides an ad
 * depending on Preferences.getIsUpgraded, and then builds the card into parentView. The table
 * helpers inflate one table_row per call and append it in call order.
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

public class PinOutHdmi extends ActionBarActivity {

	/**
	 * Container for the card; it is assigned in onCreate after setContentView and must be set
	 * before addViewPinOutHdmi runs.
	 */
	LinearLayout parentView;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		this.setTitle(R.string.pinout_hdmi);

		setContentView(R.layout.pinout);

		// find adLayout and set addView
		final RelativeLayout adLayout = (RelativeLayout) this.findViewById(R.id.ad_layout);
		// Collapses the ad area with GONE when getIsUpgraded returns true; otherwise it inflates
		// the ad layout and requests an ad.
		if (Preferences.getIsUpgraded(this.getBaseContext())) {
			adLayout.setVisibility(View.GONE);
		} else {
			adLayout.setVisibility(View.VISIBLE);

			// Add Ad Layout
			final LayoutInflater inflater_ad = (LayoutInflater) this.getApplicationContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final View adLayoutView = inflater_ad.inflate(R.layout.ad_layout, null);
			adLayout.addView(adLayoutView);

			// Add Ad
			final AdView mAdView = (AdView) adLayoutView.findViewById(R.id.adView);
			// Stays hidden until an ad loads, and is hidden again if loading fails.
			mAdView.setVisibility(View.GONE);
			mAdView.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					mAdView.setVisibility(View.VISIBLE);
				}

				@Override
				public void onAdFailedToLoad(final int errorCode) {
					mAdView.setVisibility(View.GONE);
				}
			});
			final AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
		}
		// parent view
		parentView = (LinearLayout) this.findViewById(R.id.pinout_parent_view);
		// add pinout content
		addViewPinOutHdmi();
	}

	/**
	 * Inflates the card, sets its texts and image, wires the zoom buttons, adds the heading and
	 * pin rows, and appends the card to parentView.
	 */
	private void addViewPinOutHdmi() {

		final LayoutInflater inflater = (LayoutInflater) this.getApplicationContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		final View childView = inflater.inflate(R.layout.pinout_item_view, null);

		final ImageView img = (ImageView) childView.findViewById(R.id.image_view);
		final ZoomControls zoom = (ZoomControls) childView.findViewById(R.id.zoom_controller);
		final TableLayout tableLayout = ((TableLayout) childView.findViewById(R.id.table_layout));
		final TextView titleView = (TextView) childView.findViewById(R.id.text_view_one);
		final TextView descView = (TextView) childView.findViewById(R.id.text_view_two);
		descView.setText(R.string.type_a_female_hdmi);
		titleView.setText(R.string.pinout_hdmi);

		img.setImageResource(R.drawable.pinout_hdmi);

		zoom.setOnZoomInClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				final int width = img.getWidth();
				final int height = img.getHeight();

				// Each click adds 10 pixels to the current on-screen size, so a 500x250 image
				// becomes 510x260; the new params hold only the size.
				final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width + 10, height + 10);
				img.setLayoutParams(layoutParams);
			}
		});

		zoom.setOnZoomOutClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				final int width = img.getWidth();
				final int height = img.getHeight();

				// Both sides must exceed 10 before shrinking, so the image never reaches zero
				// size.
				if (width > 10 && height > 10) {
					final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width - 10, height - 10);
					img.setLayoutParams(layoutParams);
				}
			}
		});

		// The heading row comes first because rows are appended in call order.
		addTableRowHeading(tableLayout, 1, "Pin", "Description");
		addTableRow(tableLayout, 1, "1", "TMDS Data2+");
		addTableRow(tableLayout, 2, "2", "TMDS Data2 Shield");
		addTableRow(tableLayout, 3, "3", "TMDS Data2-");
		addTableRow(tableLayout, 4, "4", "TMDS Data1+");
		addTableRow(tableLayout, 5, "5", "TMDS Data1 Shield");
		addTableRow(tableLayout, 6, "6", "TMDS Data1-");
		addTableRow(tableLayout, 7, "7", "TMDS Data0+");
		addTableRow(tableLayout, 8, "8", "TMDS Data0 Shield");
		addTableRow(tableLayout, 9, "9", "TMDS Data0-");
		addTableRow(tableLayout, 10, "10", "TMDS Clock+");
		addTableRow(tableLayout, 11, "11", "TMDS Clock Shield");
		addTableRow(tableLayout, 12, "12", "TMDS Clock-");
		addTableRow(tableLayout, 13, "13", "CEC");
		addTableRow(tableLayout, 14, "14", "Reserved (HDMI 1.0-1.3c), HEC Data- (Optional, HDMI 1.4+ with Ethernet)");
		// The description goes through Html.fromHtml, so the sup tags show as a superscript 2
		// instead of literal text.
		addTableRow(tableLayout, 15, "15", "SCL (I<sup>2</sup>C Serial Clock for DDC)");
		addTableRow(tableLayout, 16, "16", "SDA (I<sup>2</sup>C Serial Data Line for DDC)");
		addTableRow(tableLayout, 17, "17", "DDC/CEC/HEC Ground");
		addTableRow(tableLayout, 18, "18", "+5 V (max 0.05A)");
		addTableRow(tableLayout, 19, "19", "Hot Plug detect (all versions) and HEC Data+ (optional, HDMI 1.4+ with Ethernet)");

		// The card is attached to the screen after its table is filled.
		parentView.addView(childView);
	}

	/**
	 * Inflates one table_row, sets the pin as plain text and the description as HTML, and appends
	 * the row to the table.
	 */
	void addTableRow(final TableLayout tableLayout, final int index, final String pin, final String desc) {
		final LayoutInflater inflater = (LayoutInflater) this.getApplicationContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		final View childView = inflater.inflate(R.layout.table_row, null);

		final TextView pinView = (TextView) childView.findViewById(R.id.pin_view);
		final TextView descView = (TextView) childView.findViewById(R.id.desc_view);

		pinView.setText(pin);
		descView.setText(Html.fromHtml(desc));

		tableLayout.addView(childView);
	}

	/**
	 * Same as addTableRow, with both cells in bold for the header line.
	 */
	void addTableRowHeading(final TableLayout tableLayout, final int index, final String pin, final String desc) {
		final LayoutInflater inflater = (LayoutInflater) this.getApplicationContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		final View childView = inflater.inflate(R.layout.table_row, null);

		final TextView pinView = (TextView) childView.findViewById(R.id.pin_view);
		final TextView descView = (TextView) childView.findViewById(R.id.desc_view);

		pinView.setTypeface(null, Typeface.BOLD);
		descView.setTypeface(null, Typeface.BOLD);
		pinView.setText(pin);
		descView.setText(Html.fromHtml(desc));

		tableLayout.addView(childView);
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		boolean result = false;
		switch (item.getItemId()) {
		// Handles the up arrow enabled in onCreate by finishing the activity and returning true;
		// other items go to the superclass.
		case android.R.id.home:
			this.finish();
			result = true;
			break;
		default:
			result = super.onOptionsItemSelected(item);
			break;
		}
		return result;
	}
}
