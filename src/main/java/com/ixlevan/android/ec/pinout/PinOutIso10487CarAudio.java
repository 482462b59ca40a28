/*
 * Shows an activity with two ISO 10487 head-unit connector cards, each built from a title, a
 * caption, a zoomable image and a pin table. onCreate sets up the action bar and content layout,
 * decides whether to show a banner ad, then binds parentView and appends the A card before the B
 * card, so the cards appear in that order. Both card builders use the same two row helpers, and
 * the Up button closes the screen.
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

public class PinOutIso10487CarAudio extends ActionBarActivity {

	/**
	 * Container that receives every card. It is assigned in onCreate and must be set before any
	 * card builder runs, because each builder ends by appending to it.
	 */
	LinearLayout parentView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		setTitle(R.string.pinout_iso_10487_car_audio);
		setContentView(R.layout.pinout);

		final RelativeLayout adLayout = (RelativeLayout) findViewById(R.id.ad_layout);

		// Upgraded users get no ad: the whole ad area is collapsed with GONE, so it takes no space
		// in the layout.
		if (Preferences.getIsUpgraded(getBaseContext())) {
			adLayout.setVisibility(View.GONE);
		} else {
			adLayout.setVisibility(View.VISIBLE);
			LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View adView = inflater.inflate(R.layout.ad_layout, null);
			adLayout.addView(adView);
			final AdView mAdView = (AdView) adView.findViewById(R.id.adView);
			// The banner starts hidden and the listener below switches it to VISIBLE only when a
			// load succeeds, and back to GONE on failure. A slow or failed request therefore never
			// leaves an empty box on screen.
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
		// Looked up only after setContentView, since findViewById searches the layout set above.
		// Running the card builders before this line would leave parentView null when they append.
		parentView = (LinearLayout) findViewById(R.id.pinout_parent_view);
		addViewIso10487A();
		addViewIso10487B();
	}

	/**
	 * Builds the B connector card (speaker pins) from a fresh inflation of pinout_item_view, then
	 * fills its text, image and eight-row table. It appends the card to parentView as its last
	 * step, so the card is complete when attached.
	 */
	private void addViewIso10487B() {
		LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View childView = inflater.inflate(R.layout.pinout_item_view, null);
		final ImageView img = (ImageView) childView.findViewById(R.id.image_view);
		ZoomControls zoom = (ZoomControls) childView.findViewById(R.id.zoom_controller);
		TableLayout tableLayout = (TableLayout) childView.findViewById(R.id.table_layout);
		TextView titleView = (TextView) childView.findViewById(R.id.text_view_one);
		TextView descView = (TextView) childView.findViewById(R.id.text_view_two);
		descView.setText(R.string.connector_at_the_back_of_head_unit);
		titleView.setText(R.string.iso_10487_b);
		img.setImageResource(R.drawable.iso_10487_b);

		zoom.setOnZoomInClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Zoom in grows the image by 10 px in each direction from its current drawn size,
				// e.g. 200x150 becomes 210x160. The new params hold fixed pixel sizes, so after
				// the first tap the image no longer follows its earlier sizing rules.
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
				// Shrinking is allowed only while both sides exceed 10 px, so a side can never
				// reach zero or go negative. For example, 15x12 becomes 5x2, while 10x40 is left
				// unchanged.
				if (w > 10 && h > 10) {
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w - 10, h - 10);
					img.setLayoutParams(params);
				}
			}
		});

		// The heading row is added first so it sits above the pin rows, because rows are appended
		// in call order.
		addTableRowHeading(tableLayout, 1, "Pin", "Description");
		addTableRow(tableLayout, 1, "1", "Right rear speaker +");
		addTableRow(tableLayout, 2, "2", "Right rear speaker -");
		addTableRow(tableLayout, 3, "3", "Right front speaker +");
		addTableRow(tableLayout, 4, "4", "Right front speaker -");
		addTableRow(tableLayout, 5, "5", "Left front speaker +");
		addTableRow(tableLayout, 6, "6", "Left front speaker -");
		addTableRow(tableLayout, 7, "7", "Left rear speaker +");
		addTableRow(tableLayout, 8, "8", "Left rear speaker -");

		parentView.addView(childView);
	}

	/**
	 * Builds the A connector card the same way as the B card, with its own image, title and
	 * power/control pin descriptions.
	 */
	private void addViewIso10487A() {
		LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View childView = inflater.inflate(R.layout.pinout_item_view, null);
		final ImageView img = (ImageView) childView.findViewById(R.id.image_view);
		ZoomControls zoom = (ZoomControls) childView.findViewById(R.id.zoom_controller);
		TableLayout tableLayout = (TableLayout) childView.findViewById(R.id.table_layout);
		TextView titleView = (TextView) childView.findViewById(R.id.text_view_one);
		TextView descView = (TextView) childView.findViewById(R.id.text_view_two);
		descView.setText(R.string.connector_at_the_back_of_head_unit);
		titleView.setText(R.string.iso_10487_a);
		img.setImageResource(R.drawable.iso_10487_a);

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
		addTableRow(tableLayout, 1, "1", "Speed-dependent volume control");
		addTableRow(tableLayout, 2, "2", "Mute control");
		addTableRow(tableLayout, 3, "3", "Reversing light switch");
		addTableRow(tableLayout, 4, "4", "Permanent +12V input to the radio from the battery");
		addTableRow(tableLayout, 5, "5", "+12V output from the radio");
		addTableRow(tableLayout, 6, "6", "+12V input to the radio when the car's lights are on");
		addTableRow(tableLayout, 7, "7", "+12V input to the radio when the ignition is on");
		addTableRow(tableLayout, 8, "8", "Ground");
		
	parentView.addView(childView);
	}

	/**
	 * Inflates one table_row, puts the pin label in pin_view and the description in desc_view,
	 * then appends the row to the end of the table. The description passes through Html.fromHtml,
	 * so any HTML markup in it is rendered rather than shown literally.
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
	 * Works like addTableRow, except that both cells are made bold. Passing null as the typeface
	 * keeps the default font family and changes only the style.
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
