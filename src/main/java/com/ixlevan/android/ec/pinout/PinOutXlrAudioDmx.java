/*
 * Builds a screen of connector pinout cards. It inflates the base layout, attaches a banner ad
 * unless the upgrade flag is set, then appends two cards. Each card is an image with zoom buttons,
 * a caption and a pin table. Both card builders append to the shared parentView field, which
 * onCreate must assign before calling them, and both fill their tables through addTableRowHeading
 * and addTableRow. The up arrow enabled in onCreate is handled in onOptionsItemSelected, which
 * closes the activity.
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

public class PinOutXlrAudioDmx extends ActionBarActivity {
	
	/**
	 * Receives every inflated card; it stays null until onCreate looks it up, so the card builders
	 * may only run after that assignment.
	 */
	LinearLayout parentView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		setTitle(R.string.pinout_xlr_audio_dmx);
		
		// Must come before every findViewById call below, because the ad container and parentView
		// are looked up in this layout.
		setContentView(R.layout.pinout);
		
		// AdMob 
		final RelativeLayout adLayout = (RelativeLayout) findViewById(R.id.ad_layout);
		// When the upgrade flag is true the ad container is collapsed and no ad request is made;
		// otherwise the ad layout is inflated into it.
		if (Preferences.getIsUpgraded(getBaseContext())) {
			adLayout.setVisibility(RelativeLayout.GONE);
		} else {
			adLayout.setVisibility(RelativeLayout.VISIBLE);
			LayoutInflater inflator = (LayoutInflater)getApplicationContext().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			View adView = inflator.inflate(R.layout.ad_layout, null);
			adLayout.addView(adView);
			
			final AdView mAdView = (AdView) adView.findViewById(R.id.adView);
			// The banner stays hidden until the listener reports a loaded ad, so a slow or failed
			// request leaves no blank strip; a failure hides it again.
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
		// Cards are appended in call order, so the 3-pin card precedes the 5-pin one.
		addViewXlr3Pin();
		addViewXlr5Pin();
	}
	
	/**
	 * Inflates one card, sets its caption, image and pin table, wires its zoom buttons and appends
	 * it to parentView. Because it inflates with a null root, the card gets default layout params
	 * when it is added.
	 */
	private void addViewXlr3Pin() {
		LayoutInflater inflator = (LayoutInflater) getApplicationContext().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		View childView = inflator.inflate(R.layout.pinout_item_view, null);
		final ImageView img = (ImageView) childView.findViewById(R.id.image_view);
		ZoomControls zoom = (ZoomControls) childView.findViewById(R.id.zoom_controller);
		final TableLayout tableLayout = (TableLayout) childView.findViewById(R.id.table_layout);
		TextView titleView = (TextView) childView.findViewById(R.id.text_view_one);
		TextView frontView = (TextView) childView.findViewById(R.id.text_view_two);
		frontView.setText(R.string.front_view);
		
		titleView.setText(R.string.xlr_3_pin);
		img.setImageResource(R.drawable.xlr3);
		
		zoom.setOnZoomInClickListener(new View.OnClickListener(){
			public void onClick(View v){
				// Grows the image by 10 px per side from its current on-screen size, for example
				// 200x150 becomes 210x160; the fresh params object replaces the old one, so
				// earlier margins or weight on the image are dropped.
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
				// Shrinks only while both sides exceed 10 px, so the image never collapses to
				// zero: 25x18 becomes 15x8, but 10x40 stays unchanged.
				if (w > 10 && h > 10) {
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w-10, h-10);
					img.setLayoutParams(params);
				}
			}
		});
		
		addTableRowHeading(tableLayout, 1, "Pin", "Description");
		// Descriptions go through Html.fromHtml, so <br> starts a new line and &#183; renders as a
		// middle dot.
		addTableRow(tableLayout, 1, "1", "Audio: Chassis ground (cable shield)<br>&#183;DMX: Ground");
		addTableRow(tableLayout, 2, "2", "Audio: Positive polarity terminal for balanced audio circuits (Hot)<br>&#183;DMX: Data 1 - (Primary Data Link)<br>&#183;Old audio: Negative (Cold)");
		addTableRow(tableLayout, 3, "3", "Audio: Negative polarity terminal for balanced audio circuits (Cold)<br>&#183;DMX: Data 1 + (Primary Data Link)<br>&#183;Old audio: Positive (Hot)");
		
		
		parentView.addView(childView);
	}
	
	/**
	 * Builds its card the same way as the 3-pin builder, with the 5-pin image and a five-row
	 * table; these descriptions have no markup, so Html.fromHtml shows them as plain text.
	 */
	private void addViewXlr5Pin() {
		LayoutInflater inflator = (LayoutInflater) getApplicationContext().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		View childView = inflator.inflate(R.layout.pinout_item_view, null);
		final ImageView img = (ImageView) childView.findViewById(R.id.image_view);
		ZoomControls zoom = (ZoomControls) childView.findViewById(R.id.zoom_controller);
		final TableLayout tableLayout = (TableLayout) childView.findViewById(R.id.table_layout);
		TextView titleView = (TextView) childView.findViewById(R.id.text_view_one);
		TextView frontView = (TextView) childView.findViewById(R.id.text_view_two);
		frontView.setText(R.string.front_view);
		
		titleView.setText(R.string.xlr_5_pin);
		img.setImageResource(R.drawable.xlr5);
		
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
		addTableRow(tableLayout, 1, "1", "DMX: Ground");
		addTableRow(tableLayout, 2, "2", "DMX: Data 1 - (Primary Data Link)");
		addTableRow(tableLayout, 3, "3", "DMX: Data 1 + (Primary Data Link)");
		addTableRow(tableLayout, 4, "4", "DMX: Data 2 - (Optional Secondary Data Link)");
		addTableRow(tableLayout, 5, "5", "DMX: Data 2 + (Optional Secondary Data Link)");
		
		parentView.addView(childView);
	}
	
	/**
	 * Inflates a row, sets the pin label as plain text and the description through Html.fromHtml,
	 * then appends the row to the end of the table, so rows appear in call order.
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
	 * Works like addTableRow except that both cells are bold; passing a null typeface applies bold
	 * to the default font family.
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
        // Handles only the up arrow: it finishes the activity and returns true to consume the
        // event, while any other item goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;               
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
