/*
 * Shows one DVI connector card on an Android screen: a picture of the socket with zoom buttons and
 * a 29-pin table. onCreate sets up the action bar and content view, either hides the ad area or
 * fills it with an ad depending on Preferences.getIsUpgraded, and then builds the card into
 * parentView. The card's ZoomControls grow or shrink the image by 10 pixels per click. The table
 * helpers inflate one table_row per call and append it, so rows appear in the order they are
 * called.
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

public class PinOutDvi extends ActionBarActivity {

	/**
	 * Container the card is appended to; it is assigned in onCreate after setContentView and must
	 * be set before addViewPinOutDvi runs.
	 */
	LinearLayout parentView;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		this.setTitle(R.string.pinout_dvi);

		// Must precede every findViewById call, since the ad area and parentView live in this
		// layout.
		setContentView(R.layout.pinout);

		// find adLayout and set addView
		final RelativeLayout adLayout = (RelativeLayout) this.findViewById(R.id.ad_layout);
		// When getIsUpgraded returns true the ad area is collapsed with GONE; otherwise an ad
		// layout is inflated into it and a request is sent.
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
			// Hidden until onAdLoaded fires, and hidden again on a load failure, so no blank
			// banner is left on screen.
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
		addViewPinOutDvi();
	}

	/**
	 * Inflates the card, sets its texts and image, wires the zoom buttons, fills the pin table,
	 * and appends the finished card to parentView.
	 */
	private void addViewPinOutDvi() {

		final LayoutInflater inflater = (LayoutInflater) this.getApplicationContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		final View childView = inflater.inflate(R.layout.pinout_item_view, null);

		final ImageView img = (ImageView) childView.findViewById(R.id.image_view);
		final ZoomControls zoom = (ZoomControls) childView.findViewById(R.id.zoom_controller);
		final TableLayout tableLayout = ((TableLayout) childView.findViewById(R.id.table_layout));
		final TextView titleView = (TextView) childView.findViewById(R.id.text_view_one);
		final TextView descView = (TextView) childView.findViewById(R.id.text_view_two);
		// Both texts come from string resources, so they can be translated without touching this
		// code.
		descView.setText(R.string.a_female_dvi_i_socket_from_the_front);
		titleView.setText(R.string.pinout_dvi);

		img.setImageResource(R.drawable.pinout_dvi);

		zoom.setOnZoomInClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				final int width = img.getWidth();
				final int height = img.getHeight();

				// Grows from the current on-screen size: a 400x300 image becomes 410x310. The new
				// params hold only the size, so any margins or weight from the layout are dropped.
				final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width + 10, height + 10);
				img.setLayoutParams(layoutParams);
			}
		});

		zoom.setOnZoomOutClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				final int width = img.getWidth();
				final int height = img.getHeight();

				// Shrinks only while both sides exceed 10, so the size never reaches zero or
				// below; an image of 12x8 stays as it is.
				if (width > 10 && height > 10) {
					final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width - 10, height - 10);
					img.setLayoutParams(layoutParams);
				}
			}
		});

		// The heading is added first because rows keep their call order; the 29 pin rows that
		// follow run from 1 to 29.
		addTableRowHeading(tableLayout, 1, "Pin", "Description");
		addTableRow(tableLayout, 1, "1", "TMDS data 2- (Digital red- link 1)");
		addTableRow(tableLayout, 2, "2", "TMDS data 2+ (Digital red+ link 1)");
		addTableRow(tableLayout, 3, "3", "TMDS data 2/4 shield");
		addTableRow(tableLayout, 4, "4", "TMDS data 4- (Digital green- link 2)");
		addTableRow(tableLayout, 5, "5", "TMDS data 4+ (Digital green+ link 2)");
		addTableRow(tableLayout, 6, "6", "DDC clock");
		addTableRow(tableLayout, 7, "7", "DDC data");
		addTableRow(tableLayout, 8, "8", "Analog vertical sync");
		addTableRow(tableLayout, 9, "9", "TMDS data 1- (Digital green- link 1)");
		addTableRow(tableLayout, 10, "10", "TMDS data 1+ (Digital green+ link 1)");
		addTableRow(tableLayout, 11, "11", "TMDS data 1/3 shield");
		addTableRow(tableLayout, 12, "12", "TMDS data 3- (Digital blue- link 2)");
		addTableRow(tableLayout, 13, "13", "TMDS data 3+ (Digital blue+ link 2)");
		addTableRow(tableLayout, 14, "14", "+5 V (Power for monitor when in standby)");
		addTableRow(tableLayout, 15, "15", "Ground (Return for pin 14 and analog sync)");
		addTableRow(tableLayout, 16, "16", "Hot plug defect");
		addTableRow(tableLayout, 17, "17", "TMDS data 0- (Digital blue- link 1 and digital sync)");
		addTableRow(tableLayout, 18, "18", "TMDS data 0+ (Digital blue+ link 1 and digital sync)");
		addTableRow(tableLayout, 19, "19", "TMDS data 0/5");
		addTableRow(tableLayout, 20, "20", "TMDS data 5- (Digital red- link 2)");
		addTableRow(tableLayout, 21, "21", "TMDS data 5+ (Digital red+ link 2)");
		addTableRow(tableLayout, 22, "22", "TMDS clock shield");
		addTableRow(tableLayout, 23, "23", "TMDS clock+ (Digital clock+ links 1 and 2)");
		addTableRow(tableLayout, 24, "24", "TMDS clock- (Digital clock- links 1 and 2)");
		addTableRow(tableLayout, 25, "25", "[C1] Analog red");
		addTableRow(tableLayout, 26, "26", "[C2] Analog green");
		addTableRow(tableLayout, 27, "27", "[C3] Analog blue");
		addTableRow(tableLayout, 28, "28", "[C4] Analog horizontal sync");
		addTableRow(tableLayout, 29, "29", "[C5] Analog ground (Rturn for R,G and B signals");

		// The card is attached only after its table is complete.
		parentView.addView(childView);
	}

	/**
	 * Inflates a new table_row per call, sets the pin as plain text and the description through
	 * Html.fromHtml, and appends the row to the end of the table.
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
	 * Builds the header line the same way as addTableRow, but with both cells in bold.
	 */
	void addTableRowHeading(final TableLayout tableLayout, final int index, final String pin, final String desc) {
		final LayoutInflater inflater = (LayoutInflater) this.getApplicationContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		final View childView = inflater.inflate(R.layout.table_row, null);

		final TextView pinView = (TextView) childView.findViewById(R.id.pin_view);
		final TextView descView = (TextView) childView.findViewById(R.id.desc_view);

		// A null typeface with BOLD makes TextView use the default typeface in its bold style.
		pinView.setTypeface(null, Typeface.BOLD);
		descView.setTypeface(null, Typeface.BOLD);
		pinView.setText(pin);
		descView.setText(Html.fromHtml(desc));

		tableLayout.addView(childView);
	}

	/**
	 * Closes the screen when the up arrow enabled in onCreate is pressed; other items go to the
	 * superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		boolean result = false;
		switch (item.getItemId()) {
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
