/*
 * Shows a screen of five USB connector pinouts, each as a card with a picture, zoom buttons and a
 * pin table. onCreate sets the content layout, then either collapses the ad area or fills it with
 * a banner that stays hidden until an ad loads. It then looks up parentView and calls the five
 * card builders in display order. Each builder inflates pinout_item_view, sets its title, type
 * text and image, and wires zoom listeners that resize the image in 10 px steps. It then adds a
 * bold heading row and one row per pin through addTableRow, and appends the card to parentView.
 * The action bar's Up button closes the activity.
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

public class PinOutUsb extends ActionBarActivity {

	/**
	 * Vertical container that receives every card. onCreate sets it before any builder runs, since
	 * each builder appends to it.
	 */
	LinearLayout parentView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Shows the Up arrow; its press reaches onOptionsItemSelected as android.R.id.home.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		this.setTitle(R.string.pinout_usb);
		// Must come before the findViewById calls below, which search this content view.
		this.setContentView(R.layout.pinout);
		
		RelativeLayout adLayout = (RelativeLayout) findViewById(R.id.ad_layout);
		// When Preferences.getIsUpgraded reports true, the ad container is set to GONE, so it
		// takes no space and no ad is requested.
		if (Preferences.getIsUpgraded(getBaseContext())) {
			adLayout.setVisibility(View.GONE);
		} else {
			adLayout.setVisibility(View.VISIBLE);
			
			LayoutInflater inflater = (LayoutInflater) this.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated with a null root, so layout_ attributes on the root of ad_layout are not
			// applied; the view is attached to adLayout by hand on the next line.
			View adView = inflater.inflate(R.layout.ad_layout, null);
			adLayout.addView(adView);
			final AdView mAdView = (AdView) adView.findViewById(R.id.adView);
			// The banner starts hidden, and the listener shows it only after an ad arrives. A
			// failed load keeps it hidden, so no empty banner slot is left on screen.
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
			// The load is asynchronous; its outcome arrives later through the listener set above.
			mAdView.loadAd(adRequest);

		}
		
		// Must be assigned before the builder calls, which append to it. The call order below is
		// the top-to-bottom order of the cards on screen.
		parentView = (LinearLayout)findViewById(R.id.pinout_parent_view);
		addViewUsb2();
		addViewMiniMicroUsb2();
		addViewUsb3A();
		addViewUsb3B();
		addViewMicroUsb3();
	}
	
	/**
	 * Builds the USB 2.0 card: a heading and four pin rows.
	 */
	private void addViewUsb2() {
		LayoutInflater inflater = (LayoutInflater) this.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Every card inflates a fresh copy of the same item layout, so these ids repeat across
		// cards. Looking them up on childView rather than on the activity keeps each card's
		// widgets apart.
		final View childView = inflater.inflate(R.layout.pinout_item_view, null);
		final ImageView img = (ImageView)childView.findViewById(R.id.image_view);
		final ZoomControls zoom = (ZoomControls)childView.findViewById(R.id.zoom_controller);

		final TableLayout tableLayout = (TableLayout)childView.findViewById(R.id.table_layout);
		
		final TextView titleView = (TextView)childView.findViewById(R.id.text_view_one);
		TextView typeView = (TextView)childView.findViewById(R.id.text_view_two);
		typeView.setText(R.string.plug_connector);
		titleView.setText(R.string.usb_2);
		
		img.setImageResource(R.drawable.pinout_usb2);

		zoom.setOnZoomInClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Size is read from the view at click time, so clicks compound: 300×200 becomes
				// 310×210, then 320×220. Adding the same amount to both sides shifts the view's
				// proportions slightly, and no upper size is enforced.
				int w = img.getWidth();
				int h = img.getHeight();
				w += 10;
				h += 10;
				// A new LinearLayout.LayoutParams replaces the old one whole, so only width and
				// height carry over; weight and margins return to their defaults.
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(w, h);
				img.setLayoutParams(lp);
			}
		});
		zoom.setOnZoomOutClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				int w = img.getWidth();
				int h = img.getHeight();
				// Each click takes another 10 px off both width and height, until either would reach
				// 0 px.
				w -= 10;
				h -= 10;
				// Example: a 15×200 view becomes 5×190, but at 10×200 w would be 0, so that click
				// leaves the size unchanged.
				if (w > 0 && h > 0) {
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(w, h);
					img.setLayoutParams(lp);
				}
			}
		});

		// The heading reuses the two-column row layout of the pins, set in bold.
		addTableRowHeading(tableLayout, 1, "Pin", "Description");
		addTableRow(tableLayout, 1, "1", "Vcc (+5V)");
		addTableRow(tableLayout, 2, "2", "Data -");
		addTableRow(tableLayout, 3, "3", "Data +");
		addTableRow(tableLayout, 4, "4", "Ground");
		
		parentView.addView(childView);
	}
	
	/**
	 * Builds the micro USB 3 card: a heading and ten pin rows in pin order.
	 */
	private void addViewMicroUsb3() {
		LayoutInflater inflater = (LayoutInflater) this.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View childView = inflater.inflate(R.layout.pinout_item_view, null);
		final ImageView img = (ImageView)childView.findViewById(R.id.image_view);
		final ZoomControls zoom = (ZoomControls)childView.findViewById(R.id.zoom_controller);

		final TableLayout tableLayout = (TableLayout)childView.findViewById(R.id.table_layout);
		
		final TextView titleView = (TextView)childView.findViewById(R.id.text_view_one);
		TextView typeView = (TextView)childView.findViewById(R.id.text_view_two);
		typeView.setText(R.string.plug_connector);
		titleView.setText(R.string.micro_usb_3);
		
		img.setImageResource(R.drawable.micro_usb3);

		// Same 10 px zoom steps as the other cards; each card's listeners capture only that card's
		// img.
		zoom.setOnZoomInClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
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
				if (w > 0 && h > 0) {
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(w, h);
					img.setLayoutParams(lp);
				}
			}
		});

		addTableRowHeading(tableLayout, 1, "Pin", "Description");
		addTableRow(tableLayout, 1, "1", "Vcc (+5V)");
		addTableRow(tableLayout, 2, "2", "USB 2.0 differential pair (D-)");
		addTableRow(tableLayout, 3, "3", "USB 2.0 differential pair (D+)");
		addTableRow(tableLayout, 4, "4", "USB OTG ID for identifying lines");
		addTableRow(tableLayout, 5, "5", "Ground for power");
		addTableRow(tableLayout, 6, "6", "USB 3.0 signal transmission line (-)");
		addTableRow(tableLayout, 7, "7", "USB 3.0 signal transmission line (+)");
		addTableRow(tableLayout, 8, "8", "Ground for signal");
		addTableRow(tableLayout, 9, "9", "USB 3.0 signal receiving line (-)");
		addTableRow(tableLayout, 10, "10", "USB 3.0 signal receiving line (+)");
		
		parentView.addView(childView);
	}
	
	/**
	 * Builds the USB 3 B card: a heading and eleven pin rows, the longest table on this screen.
	 */
	private void addViewUsb3B() {
		LayoutInflater inflater = (LayoutInflater) this.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View childView = inflater.inflate(R.layout.pinout_item_view, null);
		final ImageView img = (ImageView)childView.findViewById(R.id.image_view);
		final ZoomControls zoom = (ZoomControls)childView.findViewById(R.id.zoom_controller);

		final TableLayout tableLayout = (TableLayout)childView.findViewById(R.id.table_layout);
		
		final TextView titleView = (TextView)childView.findViewById(R.id.text_view_one);
		TextView typeView = (TextView)childView.findViewById(R.id.text_view_two);
		typeView.setText(R.string.plug_connector);
		titleView.setText(R.string.usb_3_b);
		
		img.setImageResource(R.drawable.pinout_usb3b);

		zoom.setOnZoomInClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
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
				if (w > 0 && h > 0) {
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(w, h);
					img.setLayoutParams(lp);
				}
			}
		});

		addTableRowHeading(tableLayout, 1, "Pin", "Description");
		addTableRow(tableLayout, 1, "1", "Vcc (+5V)");
		addTableRow(tableLayout, 2, "2", "USB 2.0 differential pair (D-)");
		addTableRow(tableLayout, 3, "3", "USB 2.0 differential pair (D+)");
		addTableRow(tableLayout, 4, "4", "Ground for power");
		addTableRow(tableLayout, 5, "5", "USB 3.0 signal transmission line (-)");
		addTableRow(tableLayout, 6, "6", "USB 3.0 signal transmission line (+)");
		addTableRow(tableLayout, 7, "7", "Ground for signal");
		addTableRow(tableLayout, 8, "8", "USB 3.0 signal receiving line (-)");
		addTableRow(tableLayout, 9, "9", "USB 3.0 signal receiving line (+)");
		addTableRow(tableLayout, 10, "10", "Power provided by device");
		addTableRow(tableLayout, 11, "11", "Ground return for DPWR");
		
		parentView.addView(childView);
	}
	
	/**
	 * Builds the USB 3 A card: a heading and nine pin rows.
	 */
	private void addViewUsb3A() {
		LayoutInflater inflater = (LayoutInflater) this.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View childView = inflater.inflate(R.layout.pinout_item_view, null);
		final ImageView img = (ImageView)childView.findViewById(R.id.image_view);
		final ZoomControls zoom = (ZoomControls)childView.findViewById(R.id.zoom_controller);

		final TableLayout tableLayout = (TableLayout)childView.findViewById(R.id.table_layout);
		
		final TextView titleView = (TextView)childView.findViewById(R.id.text_view_one);
		TextView typeView = (TextView)childView.findViewById(R.id.text_view_two);
		typeView.setText(R.string.plug_connector);
		titleView.setText(R.string.usb_3_a);
		
		img.setImageResource(R.drawable.pinout_usb3a);

		zoom.setOnZoomInClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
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
				if (w > 0 && h > 0) {
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(w, h);
					img.setLayoutParams(lp);
				}
			}
		});

		addTableRowHeading(tableLayout, 1, "Pin", "Description");
		addTableRow(tableLayout, 1, "1", "Vcc (+5V)");
		addTableRow(tableLayout, 2, "2", "USB 2.0 differential pair (D-)");
		addTableRow(tableLayout, 3, "3", "USB 2.0 differential pair (D+)");
		addTableRow(tableLayout, 4, "4", "Ground for power");
		addTableRow(tableLayout, 5, "5", "USB 3.0 signal receiving line (-)");
		addTableRow(tableLayout, 6, "6", "USB 3.0 signal receiving line (+)");
		addTableRow(tableLayout, 7, "7", "Ground for signal ");
		addTableRow(tableLayout, 8, "8", "USB 3.0 signal transmission line (-)");
		addTableRow(tableLayout, 9, "9", "USB 3.0 signal transmission line (+)");
		
		parentView.addView(childView);
	}
	
	/**
	 * Builds the combined mini/micro USB 2 card: a heading and five pin rows.
	 */
	private void addViewMiniMicroUsb2() {
		LayoutInflater inflater = (LayoutInflater) this.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View childView = inflater.inflate(R.layout.pinout_item_view, null);
		final ImageView img = (ImageView)childView.findViewById(R.id.image_view);
		final ZoomControls zoom = (ZoomControls)childView.findViewById(R.id.zoom_controller);

		final TableLayout tableLayout = (TableLayout)childView.findViewById(R.id.table_layout);
		
		final TextView titleView = (TextView)childView.findViewById(R.id.text_view_one);
		TextView typeView = (TextView)childView.findViewById(R.id.text_view_two);
		typeView.setText(R.string.plug_connector);
		titleView.setText(R.string.mini_micro_usb_2);
		
		img.setImageResource(R.drawable.pinout_mini_micro_usb2);

		zoom.setOnZoomInClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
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
				if (w > 0 && h > 0) {
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(w, h);
					img.setLayoutParams(lp);
				}
			}
		});

		addTableRowHeading(tableLayout, 1, "Pin", "Description");
		addTableRow(tableLayout, 1, "1", "Vcc (+5V)");
		addTableRow(tableLayout, 2, "2", "Data -");
		addTableRow(tableLayout, 3, "3", "Data +");
		// Only the description passes through Html.fromHtml, so these <br> tags become line breaks
		// inside one cell; the string concatenation only splits the source text.
		addTableRow(tableLayout, 4, "4", "None (Permits distinction of host connection from slave connection<br>" +
				"·host:connected to Signal ground<br>" + 
				"·host:not connected");
		addTableRow(tableLayout, 5, "5", "Ground");
		
		parentView.addView(childView);
	}
	
	/**
	 * Inflates one table_row and shows pin as plain text. desc goes through Html.fromHtml so its
	 * markup renders. The row is then appended to the end of tableLayout, so rows appear in the
	 * order of the calls.
	 */
	void addTableRow(TableLayout tableLayout, int rowNumber, String pin, String desc) {
		LayoutInflater inflater = (LayoutInflater) this.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Null root: the row is attached by tableLayout.addView below, not by the inflater.
		View row = inflater.inflate(R.layout.table_row, null);

		TextView value1Textview = (TextView) row.findViewById(R.id.pin_view);
		TextView value2Textview = (TextView) row.findViewById(R.id.desc_view);
		
		value1Textview.setText(pin);
		value2Textview.setText(Html.fromHtml(desc));
		
		tableLayout.addView(row);
	}
	
	/**
	 * Works like addTableRow, but both cells are bold. Each builder calls it first, so the heading
	 * sits above the pin rows.
	 */
	void addTableRowHeading(TableLayout tableLayout, int rowNumber, String pin, String desc) {
		LayoutInflater inflater = (LayoutInflater) this.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View row = inflater.inflate(R.layout.table_row, null);

		TextView value1Textview = (TextView) row.findViewById(R.id.pin_view);
		TextView value2Textview = (TextView) row.findViewById(R.id.desc_view);
		
		// A null family with Typeface.BOLD keeps the default font and makes it bold.
		value1Textview.setTypeface(null, Typeface.BOLD); 
		value2Textview.setTypeface(null, Typeface.BOLD);
		
		value1Textview.setText(pin);
		value2Textview.setText(Html.fromHtml(desc));
		
		tableLayout.addView(row);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the Up button is handled here: it finishes the activity and closes this screen. Any
		// other item goes to the superclass.
		switch (item.getItemId()) {
	        case android.R.id.home:
	            this.finish();
	            return true;
		}
		return super.onOptionsItemSelected(item);
	}

}
