/*
 * Shows a single VGA pinout card with the same steps as the other pinout screens. onCreate sets
 * the layout, then either hides the ad area or loads a banner that appears only once an ad
 * arrives. It then stores parentView and builds the card. The card gets a picture, 10 px zoom
 * buttons and a table of a bold heading plus fifteen pin rows built by addTableRow. The Up button
 * finishes the activity.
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

public class PinOutVga extends ActionBarActivity {

	/**
	 * Container for the card; it must be set before addViewPinOutVga appends to it.
	 */
	LinearLayout parentView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		this.setTitle(R.string.pinout_vga);
		this.setContentView(R.layout.pinout);
		
		RelativeLayout adLayout = (RelativeLayout) findViewById(R.id.ad_layout);
		// When Preferences.getIsUpgraded reports true, the ad area is collapsed and no ad is
		// requested.
		if (Preferences.getIsUpgraded(getBaseContext())) {
			adLayout.setVisibility(View.GONE);
		} else {
			adLayout.setVisibility(View.VISIBLE);
			
			LayoutInflater inflater = (LayoutInflater) this.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View adView = inflater.inflate(R.layout.ad_layout, null);
			adLayout.addView(adView);
			final AdView mAdView = (AdView) adView.findViewById(R.id.adView);
			// Hidden until onAdLoaded fires; a failed load leaves it hidden.
			mAdView.setVisibility(View.GONE);
			mAdView.setAdListener(new AdListener() {
				public void onAdLoaded() {
					mAdView.setVisibility(View.VISIBLE);
				}
				
				public void onAdFailedToLoad(int errorCode) {
					mAdView.setVisibility(View.GONE);
				}
			});
			
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);

		}
		
		
		// Assigned before the builder call, which appends the card here.
		parentView = (LinearLayout)findViewById(R.id.pinout_parent_view);
		addViewPinOutVga();
	}

	/**
	 * Builds the VGA card. The type line comes from a string resource describing the socket, and
	 * the table lists pins 1 to 15.
	 */
	private void addViewPinOutVga() {
		LayoutInflater inflater = (LayoutInflater) this.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Fresh inflation of the shared item layout; its ids are looked up on childView, not on
		// the activity.
		final View childView = inflater.inflate(R.layout.pinout_item_view, null);
		final ImageView img = (ImageView)childView.findViewById(R.id.image_view);
		final ZoomControls zoom = (ZoomControls)childView.findViewById(R.id.zoom_controller);

		final TableLayout tableLayout = (TableLayout)childView.findViewById(R.id.table_layout);
		
		final TextView titleView = (TextView)childView.findViewById(R.id.text_view_one);
		TextView typeView = (TextView)childView.findViewById(R.id.text_view_two);
		typeView.setText(R.string.female_de15_socket_videocard_side);
		titleView.setText(R.string.pinout_vga);
		
		img.setImageResource(R.drawable.pinout_vga);

		zoom.setOnZoomInClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Current size plus 10 px per side: a 300×200 image becomes 310×210. The new
				// LayoutParams replaces the old one whole.
				int w = img.getWidth();
				int h = img.getHeight();
				w += 10;
				h += 10;
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(w, h);
				img.setLayoutParams(lp);
			}
		});
		zoom.setOnZoomOutClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				int w = img.getWidth();
				int h = img.getHeight();
				w -= 10;
				h -= 10;
				// Example: at 12×100 the click gives 2×90, but at 10×100 w would be 0, so the size
				// stays unchanged.
				if (w > 0 && h > 0) {
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(w, h);
					img.setLayoutParams(lp);
				}
			}
		});

		addTableRowHeading(tableLayout, 1, "Pin", "Description");
		addTableRow(tableLayout, 1, "1", "Red video");
		addTableRow(tableLayout, 2, "2", "Green video");
		addTableRow(tableLayout, 3, "3", "Blue video");
		addTableRow(tableLayout, 4, "4", "Formerly Monitor ID bit 2, reserved since E-DDC");
		addTableRow(tableLayout, 5, "5", "Ground (HSync)");
		addTableRow(tableLayout, 6, "6", "Red return");
		addTableRow(tableLayout, 7, "7", "Green return");
		addTableRow(tableLayout, 8, "8", "Blue return");
		addTableRow(tableLayout, 9, "9", "Formerly key, now +5V DC");
		addTableRow(tableLayout, 10, "10", "Ground (VSync,DDC)");
		addTableRow(tableLayout, 11, "11", "Formerly Monitor ID bit0, reserved since E-DDC");
		// Html.fromHtml in addTableRow renders the <sup> tags here as superscript.
		addTableRow(tableLayout, 12, "12", "Formerly Monitor ID bit1,I<sup>2</sup>data since DDC2");
		addTableRow(tableLayout, 13, "13", "Horizontal sync");
		addTableRow(tableLayout, 14, "14", "Vertical sync");
		addTableRow(tableLayout, 15, "15", "Formerly Monitor ID bit3,I<sup>2</sup>clock since DDC2");
		
		parentView.addView(childView);
	}
	
	/**
	 * Appends one row to the end of tableLayout, with pin as plain text and desc rendered through
	 * Html.fromHtml. Rows therefore appear in call order.
	 */
	void addTableRow(TableLayout tableLayout, int rowNumber, String pin, String desc) {
		LayoutInflater inflater = (LayoutInflater) this.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View row = inflater.inflate(R.layout.table_row, null);

		TextView value1Textview = (TextView) row.findViewById(R.id.pin_view);
		TextView value2Textview = (TextView) row.findViewById(R.id.desc_view);
		
		value1Textview.setText(pin);
		value2Textview.setText(Html.fromHtml(desc));
		
		tableLayout.addView(row);
	}
	
	/**
	 * Same as addTableRow, with both cells set bold through a null family and Typeface.BOLD.
	 */
	void addTableRowHeading(TableLayout tableLayout, int rowNumber, String pin, String desc) {
		LayoutInflater inflater = (LayoutInflater) this.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View row = inflater.inflate(R.layout.table_row, null);

		TextView value1Textview = (TextView) row.findViewById(R.id.pin_view);
		TextView value2Textview = (TextView) row.findViewById(R.id.desc_view);
		
		value1Textview.setTypeface(null, Typeface.BOLD); 
		value2Textview.setTypeface(null, Typeface.BOLD);
		
		value1Textview.setText(pin);
		value2Textview.setText(Html.fromHtml(desc));
		
		tableLayout.addView(row);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The Up arrow finishes this activity; other items go to the superclass.
		switch (item.getItemId()) {
	        case android.R.id.home:
	            this.finish();
	            return true;
		}
		return super.onOptionsItemSelected(item);
	}

}
