/*
 * Builds a reference screen for four connectors named by their resources RJ11, RJ14, RJ25 and
 * RJ48. It attaches a banner ad unless the upgrade flag is set, then appends one card per
 * connector to parentView. Each card is an image with zoom buttons, a caption line and a pin
 * table. onCreate must assign parentView before the builders run, and their call order, not their
 * declaration order, fixes the on-screen sequence. Each table is filled through addTableRowHeading
 * and then addTableRow, both of which parse the description as HTML. The up arrow enabled in
 * onCreate is handled in onOptionsItemSelected, which closes the activity.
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

public class Rj_11_14_25_48 extends ActionBarActivity {
	
	/**
	 * Holds the card container; it is null until onCreate looks it up, and each addView builder
	 * dereferences it.
	 */
	LinearLayout parentView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		setTitle(R.string.rj_11_14_25_48);
		
		// Has to run before the lookups below, since both the ad container and parentView live in
		// this layout.
		setContentView(R.layout.pinout);
		
		// AdMob 
		final RelativeLayout adLayout = (RelativeLayout) findViewById(R.id.ad_layout);
		// A true upgrade flag collapses the ad area and skips the request entirely; otherwise the
		// ad layout is inflated into the container.
		if (Preferences.getIsUpgraded(getBaseContext())) {
			adLayout.setVisibility(RelativeLayout.GONE);
		} else {
			adLayout.setVisibility(RelativeLayout.VISIBLE);
			LayoutInflater inflator = (LayoutInflater)getApplicationContext().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			View adView = inflator.inflate(R.layout.ad_layout, null);
			adLayout.addView(adView);
			
			final AdView mAdView = (AdView) adView.findViewById(R.id.adView);
			// Starts hidden and is shown only from onAdLoaded, so a failed or pending load never
			// leaves an empty banner; onAdFailedToLoad hides it again.
			mAdView.setVisibility(AdView.GONE);
			mAdView.setAdListener(new AdListener(){
				@Override
				public void onAdLoaded() {
					mAdView.setVisibility(AdView.VISIBLE);
				}
				@Override
				public void onAdFailedToLoad(int errorCode) {
					mAdView.setVisibility(AdView.GONE);
				}            
			});
		
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
		}
		
		// AdMob
		
		parentView = (LinearLayout) findViewById(R.id.pinout_parent_view);
		// Cards stack in this call order, RJ11 first and RJ48 last, even though the methods are
		// declared in reverse.
		addViewRj11();
		addViewRj14();
		addViewRj25();
		addViewRj48();
	}
	
	/**
	 * Builds the eight-row RJ48 card; its second text line shows the e1_and_t1_plug string where
	 * other cards would show a front-view label.
	 */
	private void addViewRj48() {
		LayoutInflater inflator = (LayoutInflater) getApplicationContext().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		View childView = inflator.inflate(R.layout.pinout_item_view, null);
		final ImageView img = (ImageView) childView.findViewById(R.id.image_view);
		ZoomControls zoom = (ZoomControls) childView.findViewById(R.id.zoom_controller);
		final TableLayout tableLayout = (TableLayout) childView.findViewById(R.id.table_layout);
		TextView titleView = (TextView) childView.findViewById(R.id.text_view_one);
		TextView frontView = (TextView) childView.findViewById(R.id.text_view_two);
		frontView.setText(R.string.e1_and_t1_plug);
		
		titleView.setText(R.string.rj_48);
		img.setImageResource(R.drawable.rj48);
		
		zoom.setOnZoomInClickListener(new View.OnClickListener(){
			public void onClick(View v){
				// Zoom in adds 10 px to the current measured width and height, for example 120x90
				// becomes 130x100, and replaces the image's params object entirely.
				int w = img.getWidth();
				int h = img.getHeight();
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w+10, h+10);
				img.setLayoutParams(params);
			}
		});
		
		zoom.setOnZoomOutClickListener(new View.OnClickListener(){
			public void onClick(View v){
				int w = img.getWidth();
				int h = img.getHeight();
				// Zoom out subtracts 10 px only when both sides are above 10, so 18x12 becomes 8x2
				// while 10x50 is left as it is.
				if (w > 10 && h > 10) {
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w-10, h-10);
					img.setLayoutParams(params);
				}
			}
		});
		
		// The bold heading row is added first so that it sits above the pin rows, which then
		// follow in pin order.
		addTableRowHeading(tableLayout, 1, "Pin", "Description");
		addTableRow(tableLayout, 1, "1", "RX Ring -");
		addTableRow(tableLayout, 2, "2", "RX Tip +");
		addTableRow(tableLayout, 3, "3", "Reserved");
		addTableRow(tableLayout, 4, "4", "TX Ring -");
		addTableRow(tableLayout, 5, "5", "TX Tip +");
		addTableRow(tableLayout, 6, "6", "Reserved");
		addTableRow(tableLayout, 7, "7", "Shield");
		addTableRow(tableLayout, 8, "8", "Shield");
		
		parentView.addView(childView);
	}
	
	/**
	 * Builds the six-row RJ25 card in the same way, with the p6c_plug string on the second text
	 * line.
	 */
	private void addViewRj25() {
		LayoutInflater inflator = (LayoutInflater) getApplicationContext().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		View childView = inflator.inflate(R.layout.pinout_item_view, null);
		final ImageView img = (ImageView) childView.findViewById(R.id.image_view);
		ZoomControls zoom = (ZoomControls) childView.findViewById(R.id.zoom_controller);
		final TableLayout tableLayout = (TableLayout) childView.findViewById(R.id.table_layout);
		TextView titleView = (TextView) childView.findViewById(R.id.text_view_one);
		TextView frontView = (TextView) childView.findViewById(R.id.text_view_two);
		frontView.setText(R.string.p6c_plug);
		
		titleView.setText(R.string.rj_25);
		img.setImageResource(R.drawable.rj25);
		
		zoom.setOnZoomInClickListener(new View.OnClickListener(){
			public void onClick(View v){
				int w = img.getWidth();
				int h = img.getHeight();
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w+10, h+10);
				img.setLayoutParams(params);
			}
		});
		
		zoom.setOnZoomOutClickListener(new View.OnClickListener(){
			public void onClick(View v){
				int w = img.getWidth();
				int h = img.getHeight();
				// Uses the same guard as every other zoom-out handler, so all cards shrink with
				// identical limits.
				if (w > 10 && h > 10) {
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w-10, h-10);
					img.setLayoutParams(params);
				}
			}
		});
		
		addTableRowHeading(tableLayout, 1, "Pin", "Description");
		addTableRow(tableLayout, 1, "1", "T3+");
		addTableRow(tableLayout, 2, "2", "T2+");
		addTableRow(tableLayout, 3, "3", "R1-");
		addTableRow(tableLayout, 4, "4", "T1+");
		addTableRow(tableLayout, 5, "5", "R2-");
		addTableRow(tableLayout, 6, "6", "R3-");
		
		parentView.addView(childView);
	}
	
	/**
	 * Builds the four-row RJ14 card with the p4c_plug caption; the row descriptions are plain text
	 * and pass through Html.fromHtml unchanged.
	 */
	private void addViewRj14() {
		LayoutInflater inflator = (LayoutInflater) getApplicationContext().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		View childView = inflator.inflate(R.layout.pinout_item_view, null);
		final ImageView img = (ImageView) childView.findViewById(R.id.image_view);
		ZoomControls zoom = (ZoomControls) childView.findViewById(R.id.zoom_controller);
		final TableLayout tableLayout = (TableLayout) childView.findViewById(R.id.table_layout);
		TextView titleView = (TextView) childView.findViewById(R.id.text_view_one);
		TextView frontView = (TextView) childView.findViewById(R.id.text_view_two);
		frontView.setText(R.string.p4c_plug);
		
		titleView.setText(R.string.rj_14);
		img.setImageResource(R.drawable.rj14);
		
		zoom.setOnZoomInClickListener(new View.OnClickListener(){
			public void onClick(View v){
				int w = img.getWidth();
				int h = img.getHeight();
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w+10, h+10);
				img.setLayoutParams(params);
			}
		});
		
		zoom.setOnZoomOutClickListener(new View.OnClickListener(){
			public void onClick(View v){
				int w = img.getWidth();
				int h = img.getHeight();
				if (w > 10 && h > 10) {
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w-10, h-10);
					img.setLayoutParams(params);
				}
			}
		});
		
		addTableRowHeading(tableLayout, 1, "Pin", "Description");
		addTableRow(tableLayout, 1, "1", "T2+");
		addTableRow(tableLayout, 2, "2", "R1-");
		addTableRow(tableLayout, 3, "3", "T1+");
		addTableRow(tableLayout, 4, "4", "R2-");
		
		parentView.addView(childView);
	}
	
	/**
	 * Builds the RJ11 card, which has only two pin rows and uses the p2c_plug caption; it is the
	 * first card added in onCreate.
	 */
	private void addViewRj11() {
		LayoutInflater inflator = (LayoutInflater) getApplicationContext().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		View childView = inflator.inflate(R.layout.pinout_item_view, null);
		final ImageView img = (ImageView) childView.findViewById(R.id.image_view);
		ZoomControls zoom = (ZoomControls) childView.findViewById(R.id.zoom_controller);
		final TableLayout tableLayout = (TableLayout) childView.findViewById(R.id.table_layout);
		TextView titleView = (TextView) childView.findViewById(R.id.text_view_one);
		TextView frontView = (TextView) childView.findViewById(R.id.text_view_two);
		frontView.setText(R.string.p2c_plug);
		
		titleView.setText(R.string.rj_11);
		img.setImageResource(R.drawable.rj11);
		
		zoom.setOnZoomInClickListener(new View.OnClickListener(){
			public void onClick(View v){
				int w = img.getWidth();
				int h = img.getHeight();
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w+10, h+10);
				img.setLayoutParams(params);
			}
		});
		
		zoom.setOnZoomOutClickListener(new View.OnClickListener(){
			public void onClick(View v){
				int w = img.getWidth();
				int h = img.getHeight();
				if (w > 10 && h > 10) {
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w-10, h-10);
					img.setLayoutParams(params);
				}
			}
		});
		
		addTableRowHeading(tableLayout, 1, "Pin", "Description");
		addTableRow(tableLayout, 1, "1", "R1-");
		addTableRow(tableLayout, 2, "2", "T1+");
		
		parentView.addView(childView);
	}
	
	/**
	 * Inflates a row with a null root, sets the pin text as given and the description as parsed
	 * HTML, and appends the row at the end of the table.
	 */
	void addTableRow(TableLayout tableLayout, int id, String pin, String desc) {
		LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		View row = inflater.inflate(R.layout.table_row, null);
		TextView pinView = (TextView) row.findViewById(R.id.pin_view);
		TextView descView = (TextView) row.findViewById(R.id.desc_view);
		pinView.setText(pin);
		descView.setText(Html.fromHtml(desc));
		tableLayout.addView(row);
	}
	
	/**
	 * Same row construction as addTableRow, but both cells get the bold style of the default font
	 * family before their text is set.
	 */
	void addTableRowHeading(TableLayout tableLayout, int id, String pin, String desc) {
		LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		View row = inflater.inflate(R.layout.table_row, null);
		TextView pinView = (TextView) row.findViewById(R.id.pin_view);
		TextView descView = (TextView) row.findViewById(R.id.desc_view);
		pinView.setTypeface(null, Typeface.BOLD);
		descView.setTypeface(null, Typeface.BOLD);
		pinView.setText(pin);
		descView.setText(Html.fromHtml(desc));
		tableLayout.addView(row);
	}
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Consumes only the up-arrow item by finishing the activity and returning true; any other
        // item is passed to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;               
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
