/*
 * Builds a screen of Raspberry Pi header pinouts. onCreate sets up the layout and an optional ad
 * banner, then stacks two board sections into parentView. Each section is inflated from the same
 * item layout and holds a title, a picture, zoom buttons and a pin table. Tables are filled
 * through addTableRowHeading and addTableRow, which inflate one row per call and render the
 * description as HTML. parentView must be looked up before either section builder runs, because
 * both end by adding their section to it.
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

public class PinOutRaspBerryPi extends ActionBarActivity {

	/**
	 * Container that receives each board section. It is assigned in onCreate and read by both
	 * section builders, so it stays null until then.
	 */
	LinearLayout parentView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Shows the up arrow; its clicks arrive in onOptionsItemSelected as android.R.id.home.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		setTitle(R.string.pinout_raspberry_pi);
		// Must run before any findViewById below, since those lookups search this content layout.
		setContentView(R.layout.pinout);

		// Ads
		final RelativeLayout adLayout = (RelativeLayout) findViewById(R.id.ad_layout);
		// Upgraded users get no ads. The whole ad container is set to GONE so it takes no space in
		// the layout.
		if (Preferences.getIsUpgraded(getBaseContext())) {
			adLayout.setVisibility(View.GONE);
		} else {
			adLayout.setVisibility(View.VISIBLE);
			LayoutInflater layoutInflater = (LayoutInflater) getApplicationContext()
					.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			View viewFromXMLLayout = layoutInflater.inflate(
					R.layout.ad_layout, null);
			adLayout.addView(viewFromXMLLayout);
			final AdView mAdView = (AdView) viewFromXMLLayout
					.findViewById(R.id.adView);
			// The banner starts hidden and the listener shows it only once an ad has loaded. A
			// slow or failed request therefore never leaves an empty box on screen.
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

		// Sections appear in call order: the original 26-pin board first, then Model B+.
		parentView = (LinearLayout) findViewById(R.id.pinout_parent_view);
		addViewPinOutRaspberryPi();
		addViewModelBPlus();
	}

	/**
	 * Builds the 40-pin Model B+ section. It fills a fresh copy of the item layout and wires zoom
	 * buttons that resize only this section's image. It then adds one heading and 40 rows and
	 * appends the section to parentView.
	 */
	private void addViewModelBPlus() {
		LayoutInflater layoutInflater = (LayoutInflater) getApplicationContext()
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		View childView = layoutInflater.inflate(R.layout.pinout_item_view, null);
		final ImageView img = (ImageView) childView
				.findViewById(R.id.image_view);
		ZoomControls zoom = (ZoomControls) childView
				.findViewById(R.id.zoom_controller);
		TableLayout tableLayout = (TableLayout) childView
				.findViewById(R.id.table_layout);
		TextView textView2 = (TextView) childView
				.findViewById(R.id.text_view_two);
		TextView textView1 = (TextView) childView
				.findViewById(R.id.text_view_one);
		// This section has no subtitle, so the second text view is hidden rather than left blank.
		textView2.setVisibility(View.GONE);
		textView1.setText(R.string.model_b);
		img.setImageResource(R.drawable.raspberry_b_plus);

		// Zoom in grows the image by 10 px in each dimension from its current laid-out size, so
		// 300x200 becomes 310x210. There is no upper limit.
		zoom.setOnZoomInClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				int x = img.getWidth();
				int y = img.getHeight();
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(x + 10, y + 10);
				img.setLayoutParams(params);
			}
		});
		zoom.setOnZoomOutClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				int x = img.getWidth();
				int y = img.getHeight();
				// Zoom out shrinks by 10 px only while both sides exceed 10, so a side never
				// reaches zero or goes negative. For example 12x40 becomes 2x30, after which
				// further clicks do nothing.
				if (x > 10 && y > 10) {
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(x - 10, y - 10);
					img.setLayoutParams(params);
				}
			}
		});

		// Rows show in the order they are added, so the bold heading must be added first.
		addTableRowHeading(tableLayout, 1, "Pin", "Description");
		addTableRow(tableLayout, 1, "1", "3.3V (50mA max)");
		addTableRow(tableLayout, 2, "2", "5V (Supply through input poly fuse)");
		addTableRow(tableLayout, 3, "3", "GPIO2 I2C1 SDA");
		addTableRow(tableLayout, 4, "4", "5V (Supply through input poly fuse");
		addTableRow(tableLayout, 5, "5", "GPIO3 I2C1 SCL");
		addTableRow(tableLayout, 6, "6", "Ground");
		addTableRow(tableLayout, 7, "7", "GPIO4 GPCLK0");
		addTableRow(tableLayout, 8, "8", "GPIO14 UART0 TXD");
		addTableRow(tableLayout, 9, "9", "Ground");
		addTableRow(tableLayout, 10, "10", "GPIO15 UART0 RXD");
		addTableRow(tableLayout, 11, "11", "GPIO17 GEN0");
		addTableRow(tableLayout, 12, "12", "GPIO18 GEN1");
		addTableRow(tableLayout, 13, "13", "GPIO27 GEN2");
		addTableRow(tableLayout, 14, "14", "Ground");
		addTableRow(tableLayout, 15, "15", "GPIO22 GEN3");
		addTableRow(tableLayout, 16, "16", "GPIO23 GEN4");
		addTableRow(tableLayout, 17, "17", "3.3V (50mA max)");
		addTableRow(tableLayout, 18, "18", "GPIO24 GEN5");
		addTableRow(tableLayout, 19, "19", "GPIO10 SPI MOSI");
		addTableRow(tableLayout, 20, "20", "Ground");
		addTableRow(tableLayout, 21, "21", "GPIO9 SPI MISO");
		addTableRow(tableLayout, 22, "22", "GPIO25 GEN6");
		addTableRow(tableLayout, 23, "23", "GPIO11 SPI SCLK");
		addTableRow(tableLayout, 24, "24", "GPIO8 SPI CE0 N");
		addTableRow(tableLayout, 25, "25", "Ground");
		addTableRow(tableLayout, 26, "26", "GPIO7 SPI CE1 N");
		addTableRow(tableLayout, 27, "27", "ID_SD");
		addTableRow(tableLayout, 28, "28", "ID_SC");
		addTableRow(tableLayout, 29, "29", "GPIO5");
		addTableRow(tableLayout, 30, "30", "Ground");
		addTableRow(tableLayout, 31, "31", "GPIO6");
		addTableRow(tableLayout, 32, "32", "GPIO12");
		addTableRow(tableLayout, 33, "33", "GPIO13");
		addTableRow(tableLayout, 34, "34", "Ground");
		addTableRow(tableLayout, 35, "35", "GPIO19");
		addTableRow(tableLayout, 36, "36", "GPIO16");
		addTableRow(tableLayout, 37, "37", "GPIO26");
		addTableRow(tableLayout, 38, "38", "GPIO20");
		addTableRow(tableLayout, 39, "39", "Ground");
		addTableRow(tableLayout, 40, "40", "GPIO21");

		parentView.addView(childView);
	}

	/**
	 * Builds the 26-pin section for the original board in the same way as addViewModelBPlus, with
	 * its own title, image and zoom handlers.
	 */
	private void addViewPinOutRaspberryPi() {
		LayoutInflater layoutInflater = (LayoutInflater) getApplicationContext()
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		View childView = layoutInflater.inflate(R.layout.pinout_item_view, null);
		final ImageView img = (ImageView) childView
				.findViewById(R.id.image_view);
		ZoomControls zoom = (ZoomControls) childView
				.findViewById(R.id.zoom_controller);
		TableLayout tableLayout = (TableLayout) childView
				.findViewById(R.id.table_layout);
		TextView textView2 = (TextView) childView
				.findViewById(R.id.text_view_two);
		TextView textView1 = (TextView) childView
				.findViewById(R.id.text_view_one);
		textView2.setVisibility(View.GONE);
		textView1.setText(R.string.pinout_raspberry_pi);
		img.setImageResource(R.drawable.raspberry_pi);

		zoom.setOnZoomInClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				int x = img.getWidth();
				int y = img.getHeight();
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(x + 10, y + 10);
				img.setLayoutParams(params);
			}
		});
		zoom.setOnZoomOutClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				int x = img.getWidth();
				int y = img.getHeight();
				if (x > 10 && y > 10) {
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(x - 10, y - 10);
					img.setLayoutParams(params);
				}
			}
		});

		addTableRowHeading(tableLayout, 1, "Pin", "Description");
		addTableRow(tableLayout, 1, "1", "3.3V (50mA max)");
		addTableRow(tableLayout, 2, "2", "5V (Supply through input poly fuse)");
		// Html.fromHtml turns the br tag into a line break. Pins that differ between board
		// revisions therefore list each revision on its own line, the second one prefixed by a
		// middle dot.
		addTableRow(tableLayout, 3, "3",
				"Rev1: GPIO0 I2C0 SDA<br>\u00b7Rev2: GPI02 I2C1 SDA");
		addTableRow(tableLayout, 4, "4", "5V (Supply through input poly fuse)");
		addTableRow(tableLayout, 5, "5",
				"Rev1: GPIO1 I2C0 SCL<br>\u00b7Rev2: GPI03 I2C1 SCL");
		addTableRow(tableLayout, 6, "6", "Ground");
		addTableRow(tableLayout, 7, "7", "GPIO4 GPCLK0");
		addTableRow(tableLayout, 8, "8", "GPIO14 UARTO TXD");
		addTableRow(tableLayout, 9, "9", "Ground");
		addTableRow(tableLayout, 10, "10", "GPIO15 UARTO RXD");
		addTableRow(tableLayout, 11, "11", "GPIO17");
		addTableRow(tableLayout, 12, "12", "GPIO18 PCM CLK");
		addTableRow(tableLayout, 13, "13",
				"Rev1: GPIO21 PCM DOUT<br>\u00b7Rev2: GPIO27 reserved");
		addTableRow(tableLayout, 14, "14", "Ground");
		addTableRow(tableLayout, 15, "15", "GPIO22");
		addTableRow(tableLayout, 16, "16", "GPIO23");
		addTableRow(tableLayout, 17, "17", "3.3V (50mA max)");
		addTableRow(tableLayout, 18, "18", "GPIO24");
		addTableRow(tableLayout, 19, "19", "GPIO10 SPI0 MOSI");
		addTableRow(tableLayout, 20, "20", "Ground");
		addTableRow(tableLayout, 21, "21", "GPIO9 SPI0 MISO");
		addTableRow(tableLayout, 22, "22", "GPIO25");
		addTableRow(tableLayout, 23, "23", "GPIO11 SPI0 SCLK");
		addTableRow(tableLayout, 24, "24", "GPIO8 SPI0 CE0 N");
		addTableRow(tableLayout, 25, "25", "Ground");
		addTableRow(tableLayout, 26, "26", "GPIO7 SPI0 CE1 N");

		parentView.addView(childView);
	}

	/**
	 * Inflates a fresh row from table_row on every call and appends it to the end of the table.
	 * The pin text is set literally, while desc passes through Html.fromHtml so that entities and
	 * tags are rendered rather than shown as typed.
	 */
	void addTableRow(TableLayout tableLayout, int index, String pin,
			String desc) {
		LayoutInflater layoutInflater = (LayoutInflater) getApplicationContext()
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		View childView = layoutInflater.inflate(R.layout.table_row, null);
		TextView pinView = (TextView) childView
				.findViewById(R.id.pin_view);
		TextView descView = (TextView) childView
				.findViewById(R.id.desc_view);
		pinView.setText(pin);
		descView.setText(Html.fromHtml(desc));
		tableLayout.addView(childView);
	}

	/**
	 * Works like addTableRow but makes both cells bold. Passing a null typeface with BOLD selects
	 * the default font in its bold style.
	 */
	void addTableRowHeading(TableLayout tableLayout, int index,
			String pin, String desc) {
		LayoutInflater layoutInflater = (LayoutInflater) getApplicationContext()
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		View childView = layoutInflater.inflate(R.layout.table_row, null);
		TextView pinView = (TextView) childView
				.findViewById(R.id.pin_view);
		TextView descView = (TextView) childView
				.findViewById(R.id.desc_view);
		pinView.setTypeface(null, Typeface.BOLD);
		descView.setTypeface(null, Typeface.BOLD);
		pinView.setText(pin);
		descView.setText(Html.fromHtml(desc));
		tableLayout.addView(childView);
	}

	/**
	 * The up button closes this activity and returns true to mark the event as handled; any other
	 * item goes to the superclass.
	 */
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
