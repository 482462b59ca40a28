/*
 * Shows one screen holding SATA and eSATA pinout cards. onCreate sets the layout and an optional
 * ad banner, then stores the card container in parentView before calling the two builders, which
 * rely on that field. Each builder inflates pinout_item_view, sets the title, connector label and
 * image, and wires the zoom buttons to resize the image in 10-pixel steps. It then fills the pin
 * table through addTableRowHeading and addTableRow and appends the card. The action bar's up arrow
 * closes the activity.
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

public class PinOutSata extends ActionBarActivity {

	/**
	 * Vertical container for the cards; assigned in onCreate and read by both builders, so it must
	 * be set before they run.
	 */
	LinearLayout parentView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		setTitle(R.string.pinout_sata);
		// The content view must be set before any findViewById call below, or those lookups return
		// null.
		setContentView(R.layout.pinout);

		RelativeLayout adLayout = (RelativeLayout) findViewById(R.id.ad_layout);
		// When Preferences.getIsUpgraded returns true the ad area is collapsed and no ad is
		// requested; otherwise a banner is inflated into it.
		if (Preferences.getIsUpgraded(getBaseContext())) {
			adLayout.setVisibility(View.GONE);
		} else {
			adLayout.setVisibility(View.VISIBLE);

			// Inflated with no parent, so layout_ attributes on the inflated root are not applied;
			// it gets its parent only through the addView below.
			View adView = ((LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ad_layout, null);
			adLayout.addView(adView);
			final AdView mAdView = (AdView) adView.findViewById(R.id.adView);
			// The banner stays hidden until a load succeeds, so a failed or pending request leaves
			// no visible gap; final lets the listener reach it.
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

		// Must be assigned before the builder calls, since each one ends by adding its card to
		// this container.
		parentView = (LinearLayout) findViewById(R.id.pinout_parent_view);

		// Call order sets display order: the SATA card lands above the eSATA card.
		addViewSata();
		addViewESata();
	}

	/**
	 * Builds the eSATA card labelled as the female connector; its seven rows match those of the
	 * SATA card.
	 */
	private void addViewESata() {
		View childView = ((LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pinout_item_view, null);

		final ImageView img = (ImageView) childView.findViewById(R.id.image_view);
		final ZoomControls zoom = (ZoomControls) childView.findViewById(R.id.zoom_controller);
		TableLayout tableLayout = (TableLayout) childView.findViewById(R.id.table_layout);
		TextView titleView = (TextView) childView.findViewById(R.id.text_view_one);

		TextView title2View = (TextView) childView.findViewById(R.id.text_view_two);
		title2View.setText(R.string.female_connector);

		titleView.setText(R.string.esata);
		img.setImageResource(R.drawable.esata);

		// Zoom in grows the image by 10 pixels each way from its current measured size, e.g. 200
		// by 150 becomes 210 by 160, with no upper bound.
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
				// Shrinks only while both sides exceed 10, so neither side reaches zero or goes
				// negative: 15 by 40 becomes 5 by 30, and further taps then do nothing.
				if (w > 10 && h > 10) {
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w - 10, h - 10);
					img.setLayoutParams(params);
				}
			}
		});

		// The heading goes in first so it tops the table; rows appear in call order.
		addTableRowHeading(tableLayout, 1, "Pin", "Description");
		addTableRow(tableLayout, 1, "1", "Ground");
		addTableRow(tableLayout, 2, "2", "Tx A+");
		addTableRow(tableLayout, 3, "3", "Tx A-");
		addTableRow(tableLayout, 4, "4", "Ground");
		addTableRow(tableLayout, 5, "5", "Rx B-");
		addTableRow(tableLayout, 6, "6", "Rx B+");
		addTableRow(tableLayout, 7, "7", "Ground");

		parentView.addView(childView);
	}

	/**
	 * Builds the SATA card labelled as the male connector, following the same steps as
	 * addViewESata.
	 */
	private void addViewSata() {
		View childView = ((LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pinout_item_view, null);

		final ImageView img = (ImageView) childView.findViewById(R.id.image_view);
		final ZoomControls zoom = (ZoomControls) childView.findViewById(R.id.zoom_controller);
		TableLayout tableLayout = (TableLayout) childView.findViewById(R.id.table_layout);
		TextView titleView = (TextView) childView.findViewById(R.id.text_view_one);

        TextView title2View = (TextView) childView.findViewById(R.id.text_view_two);
        title2View.setText(R.string.male_connector);

		titleView.setText(R.string.sata);
		img.setImageResource(R.drawable.sata);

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
				if (w > 10 && h > 10) {
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w - 10, h - 10);
					img.setLayoutParams(params);
				}
			}
		});

		addTableRowHeading(tableLayout, 1, "Pin", "Description");
		addTableRow(tableLayout, 1, "1", "Ground");
		addTableRow(tableLayout, 2, "2", "Tx A+");
		addTableRow(tableLayout, 3, "3", "Tx A-");
		addTableRow(tableLayout, 4, "4", "Ground");
		addTableRow(tableLayout, 5, "5", "Rx B-");
		addTableRow(tableLayout, 6, "6", "Rx B+");
		addTableRow(tableLayout, 7, "7", "Ground");

		parentView.addView(childView);
	}

	/**
	 * Inflates one table_row, puts the pin label in the first cell and the description, parsed by
	 * Html.fromHtml so any markup is rendered, in the second, then appends it; id is not read.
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
	 * Same as addTableRow except both cells are bold, marking the row as the column heading.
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
	 * The up arrow (android.R.id.home) finishes the activity; any other item goes to the
	 * superclass, a call the short-circuit skips once handled is true.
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
