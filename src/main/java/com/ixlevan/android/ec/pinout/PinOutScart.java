/*
 * Shows one SCART pinout card: a title, a female connector label, a zoomable image and a 21-row
 * pin table. onCreate sets the layout and, unless Preferences.getIsUpgraded returns true, an ad
 * banner that is shown only after it loads. It then stores the container in parentView and builds
 * the card, which must come after that assignment. Table rows are added through addTableRowHeading
 * and addTableRow in the order they should appear. The up arrow in the action bar finishes the
 * activity.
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

public class PinOutScart extends ActionBarActivity {

	/**
	 * Container the card is appended to; it is null until onCreate assigns it.
	 */
	LinearLayout parentView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		setTitle(R.string.pinout_scart);
		setContentView(R.layout.pinout);

		RelativeLayout adLayout = (RelativeLayout) findViewById(R.id.ad_layout);
		// Upgraded users get a collapsed ad area and no ad request at all.
		if (Preferences.getIsUpgraded(getBaseContext())) {
			adLayout.setVisibility(View.GONE);
		} else {
			adLayout.setVisibility(View.VISIBLE);

			View adView = ((LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ad_layout, null);
			adLayout.addView(adView);
			final AdView mAdView = (AdView) adView.findViewById(R.id.adView);
			// Hidden up front and only made visible in onAdLoaded; on a failed load it stays gone,
			// so no blank banner shows.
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

		// Assigned before addViewPinOutScart because that method appends the card here.
		parentView = (LinearLayout) findViewById(R.id.pinout_parent_view);

		addViewPinOutScart();
	}

	/**
	 * Inflates a fresh card, fills it and adds it as the last child of parentView.
	 */
	private void addViewPinOutScart() {
		View childView = ((LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pinout_item_view, null);

		final ImageView img = (ImageView) childView.findViewById(R.id.image_view);
		final ZoomControls zoom = (ZoomControls) childView.findViewById(R.id.zoom_controller);
		TableLayout tableLayout = (TableLayout) childView.findViewById(R.id.table_layout);
		TextView titleView = (TextView) childView.findViewById(R.id.text_view_one);

        TextView title2View = (TextView) childView.findViewById(R.id.text_view_two);
        title2View.setText(R.string.female_connector);

		titleView.setText(R.string.pinout_scart);
		img.setImageResource(R.drawable.pinout_scart);

        // Each tap adds 10 pixels to the image's current width and height, e.g. 300 by 200 becomes
        // 310 by 210.
        zoom.setOnZoomInClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				int w = img.getWidth();
				int h = img.getHeight();
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w + 10, h + 10);
				img.setLayoutParams(params);
			}
		});

        zoom.setOnZoomOutClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int w = img.getWidth();
				int h = img.getHeight();
				// Guards against sizes of zero or less: a 12 by 50 image becomes 2 by 40, after
				// which the guard blocks further shrinking.
				if (w > 10 && h > 10) {
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w - 10, h - 10);
					img.setLayoutParams(params);
				}
			}
		});

        // Heading first, then pins 1 to 21 in order, since each call appends to the bottom of the
        // table.
        addTableRowHeading(tableLayout, 1, "Pin", "Description");
        addTableRow(tableLayout, 1, "1", "Audio output (Right)");
        addTableRow(tableLayout, 2, "2", "Audio input (Right)");
        addTableRow(tableLayout, 3, "3", "Audio output (Left/Mono)");
        addTableRow(tableLayout, 4, "4", "Audio ground");
        addTableRow(tableLayout, 5, "5", "RGB Blue ground");
        addTableRow(tableLayout, 6, "6", "Audio input (Left/Mono)");
        addTableRow(tableLayout, 7, "7", "RGB Blue up S-video C down Component PB up");
        addTableRow(tableLayout, 8, "8", "Status & Aspect Ratio up");
        addTableRow(tableLayout, 9, "9", "RGB Green ground");
        addTableRow(tableLayout, 10, "10", "Clock / Data 2 Control bus (AV.link)");
        addTableRow(tableLayout, 11, "11", "RGB Green up Component Y up");
        addTableRow(tableLayout, 12, "12", "Reserved / Data 1");
        addTableRow(tableLayout, 13, "13", "RGB Red ground");
        addTableRow(tableLayout, 14, "14", "Usually Data signal ground");
        addTableRow(tableLayout, 15, "15", "RGB Red up S-video C up Component PR up");
        addTableRow(tableLayout, 16, "16", "Blanking signal up RGB-selection voltage up");
        addTableRow(tableLayout, 17, "17", "Composite video ground");
        addTableRow(tableLayout, 18, "18", "Blanking signal ground ");
        addTableRow(tableLayout, 19, "19", "Composite video ouput S-video Y output");
        addTableRow(tableLayout, 20, "20", "Composite video input S-video Y input");
        addTableRow(tableLayout, 21, "21", "Shell/Chassis");

		parentView.addView(childView);
	}

	/**
	 * Inflates a table_row, sets the pin text as is and renders the description through
	 * Html.fromHtml, then appends the row; id is not used.
	 */
	void addTableRow(TableLayout tableLayout, int id, String pin, String desc) {
		View view = ((LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.table_row, null);
		TextView pinView = (TextView) view.findViewById(R.id.pin_view);
		TextView descView = (TextView) view.findViewById(R.id.desc_view);

		pinView.setText(pin);
		descView.setText(Html.fromHtml(desc));

		tableLayout.addView(view);
	}

	/**
	 * Identical to addTableRow apart from the bold typeface on both cells, which sets the heading
	 * apart.
	 */
	void addTableRowHeading(TableLayout tableLayout, int id, String pin, String desc) {
		View view = ((LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.table_row, null);
		TextView pinView = (TextView) view.findViewById(R.id.pin_view);
		TextView descView = (TextView) view.findViewById(R.id.desc_view);

		pinView.setTypeface(null, Typeface.BOLD);
		descView.setTypeface(null, Typeface.BOLD);

		pinView.setText(pin);
		descView.setText(Html.fromHtml(desc));

		tableLayout.addView(view);
	}
	/**
	 * Handles only the home item by finishing; other items fall through to the superclass, which
	 * is called only when handled is false.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = false;
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			handled = true;
			break;
		}
		return handled || super.onOptionsItemSelected(item);
	}

}
