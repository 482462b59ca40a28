/*
 * Builds a screen of three cable cards from the same pinout_item_view layout: a 568B standard
 * cable, a 568A standard cable, and a crossover cable whose card also gets a pin table. onCreate
 * sets up the action bar and content view, either hides the ad area or fills it with an ad
 * depending on Preferences.getIsUpgraded, and then appends the cards to parentView in that order.
 * Each card wires its ZoomControls to grow or shrink its image by 10 pixels per click. The table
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

public class EthernetWiringRj45 extends ActionBarActivity {

	/**
	 * Container that every card is appended to; it is null until onCreate looks it up after
	 * setContentView, so the addView methods must only run after that assignment.
	 */
	LinearLayout parentView;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Shows the up arrow; its clicks arrive as android.R.id.home in onOptionsItemSelected,
		// which closes the screen.
		this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		this.setTitle(R.string.ethernet_wiring_rj_45);

		// Must come before any findViewById call, because the ad area and parentView are looked up
		// in this layout.
		setContentView(R.layout.pinout);

		// find adLayout and set addView
		final RelativeLayout adLayout = (RelativeLayout) this.findViewById(R.id.ad_layout);
		// When getIsUpgraded returns true the ad area is collapsed with GONE so it takes no space;
		// otherwise it is shown and an ad is inflated into it.
		if (Preferences.getIsUpgraded(this.getBaseContext())) {
			adLayout.setVisibility(View.GONE);
		} else {
			adLayout.setVisibility(View.VISIBLE);

			// Add Ad Layout
			final LayoutInflater inflater_ad = (LayoutInflater) this.getApplicationContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated with a null root, so layout_* attributes on the root of ad_layout are not
			// applied when it is added to adLayout.
			final View adLayoutView = inflater_ad.inflate(R.layout.ad_layout, null);
			adLayout.addView(adLayoutView);

			// Add Ad
			final AdView mAdView = (AdView) adLayoutView.findViewById(R.id.adView);
			// Kept hidden until an ad actually arrives, so a failed or slow request leaves no
			// empty banner space.
			mAdView.setVisibility(View.GONE);
			// The listener reveals the banner on a successful load and hides it again on failure,
			// so the banner is visible only while an ad is loaded.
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
		addViewStandardCable568B();
		// Cards stack in call order, so the 568A card sits below the 568B card and above the
		// crossover card.
		addViewStandardCable568A();
		addViewCrossOverCable();
	}

	/**
	 * Inflates one card, fills it with the 568B image and texts, wires its zoom buttons, and
	 * appends it to parentView; its table is left as the layout defines it.
	 */
	void addViewStandardCable568B() {

		final LayoutInflater inflater = (LayoutInflater) this.getApplicationContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		// Each call inflates a fresh card, so the image captured by the listeners below belongs
		// only to this card.
		final View childView = inflater.inflate(R.layout.pinout_item_view, null);

		final ImageView img = (ImageView) childView.findViewById(R.id.image_view);
		final ZoomControls zoom = (ZoomControls) childView.findViewById(R.id.zoom_controller);
		final TextView titleView = (TextView) childView.findViewById(R.id.text_view_one);
		final TextView descView = (TextView) childView.findViewById(R.id.text_view_two);

		img.setImageResource(R.drawable.ethernet_standard_cable_one);
		titleView.setText(R.string.standard_cable);
		descView.setText(R.string.eia_tia_568b_top_view);

		// Zoom in reads the image's current laid-out size and sets a size 10 pixels larger, so
		// each click grows the image relative to what is on screen now.
		zoom.setOnZoomInClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				final int width = img.getWidth();
				final int height = img.getHeight();

				// For example, a 300x200 image becomes 310x210. The new params carry only width
				// and height, so any margins or weight the image had from its layout are dropped.
				final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width + 10, height + 10);
				img.setLayoutParams(layoutParams);
			}
		});

		zoom.setOnZoomOutClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				final int width = img.getWidth();
				final int height = img.getHeight();

				// The guard keeps both sides positive: 15x15 shrinks to 5x5, but a 10x200 image is
				// left unchanged because its width is not above 10.
				if (width > 10 && height > 10) {
					final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width - 10, height - 10);
					img.setLayoutParams(layoutParams);
				}
			}
		});

		// Appending is the last step, after all content and listeners are set.
		parentView.addView(childView);
	}

	void addViewStandardCable568A() {

		final LayoutInflater inflater = (LayoutInflater) this.getApplicationContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		final View childView = inflater.inflate(R.layout.pinout_item_view, null);

		final ImageView img = (ImageView) childView.findViewById(R.id.image_view);
		final ZoomControls zoom = (ZoomControls) childView.findViewById(R.id.zoom_controller);
		final TextView titleView = (TextView) childView.findViewById(R.id.text_view_one);
		final TextView descView = (TextView) childView.findViewById(R.id.text_view_two);

		titleView.setText(R.string.standard_cable);
		descView.setText(R.string.eia_tia_568a_top_view);
		img.setImageResource(R.drawable.ethernet_standard_cable_two);

		zoom.setOnZoomInClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				final int width = img.getWidth();
				final int height = img.getHeight();

				final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width + 10, height + 10);
				img.setLayoutParams(layoutParams);
			}
		});

		zoom.setOnZoomOutClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				final int width = img.getWidth();
				final int height = img.getHeight();

				if (width > 10 && height > 10) {
					final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width - 10, height - 10);
					img.setLayoutParams(layoutParams);
				}
			}
		});

		parentView.addView(childView);
	}

	/**
	 * Same card setup as the standard cables, but it also fills the card's table with a heading
	 * row and eight pin rows.
	 */
	void addViewCrossOverCable() {

		final LayoutInflater inflater = (LayoutInflater) this.getApplicationContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		final View childView = inflater.inflate(R.layout.pinout_item_view, null);

		final ImageView img = (ImageView) childView.findViewById(R.id.image_view);
		final ZoomControls zoom = (ZoomControls) childView.findViewById(R.id.zoom_controller);
		// Table inside this card; rows are added to it below and not to any other card.
		final TableLayout tableLayout = ((TableLayout) childView.findViewById(R.id.table_layout));
		final TextView titleView = (TextView) childView.findViewById(R.id.text_view_one);
		final TextView descView = (TextView) childView.findViewById(R.id.text_view_two);

		titleView.setText(R.string.cross_over_cable);
		descView.setText(R.string.top_view);
		img.setImageResource(R.drawable.ethernet_cross_cable);

		zoom.setOnZoomInClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				final int width = img.getWidth();
				final int height = img.getHeight();

				final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width + 10, height + 10);
				img.setLayoutParams(layoutParams);
			}
		});

		zoom.setOnZoomOutClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				final int width = img.getWidth();
				final int height = img.getHeight();

				if (width > 10 && height > 10) {
					final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width - 10, height - 10);
					img.setLayoutParams(layoutParams);
				}
			}
		});

		// The heading goes in first because rows are appended in call order; the eight calls that
		// follow list pins 1 to 8 in order.
		addTableRowHeading(tableLayout, 1, "Pin", "Description");
		addTableRow(tableLayout, 1, "1", "(TX D1+) Transceive data +");
		addTableRow(tableLayout, 2, "2", "(TX D1-) Transceive data -");
		addTableRow(tableLayout, 3, "3", "(RX D2+) Receive data +");
		addTableRow(tableLayout, 4, "4", "(BI D3+) Bi-directional data+");
		addTableRow(tableLayout, 5, "5", "(BI D3-) Bi-directional data-");
		addTableRow(tableLayout, 6, "6", "(RX D2-) Receive data -");
		addTableRow(tableLayout, 7, "7", "(BI D4+) Bi-directional data+");
		addTableRow(tableLayout, 8, "8", "(BI D4-) Bi-directional data-");

		parentView.addView(childView);
	}

	/**
	 * Inflates one table_row, puts the pin number in as plain text and the description as HTML,
	 * and appends the row to the end of the table.
	 */
	void addTableRow(final TableLayout tableLayout, final int index, final String pin, final String desc) {
		final LayoutInflater inflater = (LayoutInflater) this.getApplicationContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		final View childView = inflater.inflate(R.layout.table_row, null);

		final TextView pinView = (TextView) childView.findViewById(R.id.pin_view);
		final TextView descView = (TextView) childView.findViewById(R.id.desc_view);

		pinView.setText(pin);
		// Html.fromHtml interprets markup, so a description containing tags is rendered, not shown
		// literally.
		descView.setText(Html.fromHtml(desc));

		tableLayout.addView(childView);
	}

	/**
	 * Same as addTableRow except that both cells are set in bold, for the header line.
	 */
	void addTableRowHeading(final TableLayout tableLayout, final int index, final String pin, final String desc) {
		final LayoutInflater inflater = (LayoutInflater) this.getApplicationContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		final View childView = inflater.inflate(R.layout.table_row, null);

		final TextView pinView = (TextView) childView.findViewById(R.id.pin_view);
		final TextView descView = (TextView) childView.findViewById(R.id.desc_view);

		// Passing a null typeface with BOLD makes TextView use the default typeface in its bold
		// style.
		pinView.setTypeface(null, Typeface.BOLD);
		descView.setTypeface(null, Typeface.BOLD);
		pinView.setText(pin);
		descView.setText(Html.fromHtml(desc));

		tableLayout.addView(childView);
	}

	/**
	 * Handles the up arrow enabled in onCreate; returning true marks the click as consumed.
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
			// Any other menu item goes to the superclass, whose result is returned unchanged.
			result = super.onOptionsItemSelected(item);
			break;
		}
		return result;
	}
}
