/*
 * Lists every screen by its title and starts the tapped one. Each title is resolved from TITLES
 * into the list, and a tap's list position picks the activity class at the same index in SCREENS.
 * The two arrays are paired only by index, so they must keep the same length and order. The tests
 * walk SCREENS to reach every screen.
 */
package com.ixlevan.android.ec;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ixlevan.android.ec.pinout.EthernetWiringRj45;
import com.ixlevan.android.ec.pinout.PinOutDvi;
import com.ixlevan.android.ec.pinout.PinOutHdmi;
import com.ixlevan.android.ec.pinout.PinOutIso10487CarAudio;
import com.ixlevan.android.ec.pinout.PinOutMolex;
import com.ixlevan.android.ec.pinout.PinOutRaspBerryPi;
import com.ixlevan.android.ec.pinout.PinOutRs232;
import com.ixlevan.android.ec.pinout.PinOutSata;
import com.ixlevan.android.ec.pinout.PinOutScart;
import com.ixlevan.android.ec.pinout.PinOutUsb;
import com.ixlevan.android.ec.pinout.PinOutVga;
import com.ixlevan.android.ec.pinout.PinOutXlrAudioDmx;
import com.ixlevan.android.ec.pinout.Rj_11_14_25_48;

import java.util.ArrayList;

/**
 * Start screen: lists every screen by its title and opens the one tapped. Up on a screen finishes
 * it, which returns here.
 */
public class MainActivity extends ActionBarActivity {

	/** Each screen's title, at the same index as its activity in SCREENS. */
	static final int[] TITLES = { R.string.current_carrying_capacity_nec, R.string.electrical_symbols,
			R.string.electricity_around_the_world, R.string.fuses, R.string.ip_protection_classes,
			R.string.joule_effect, R.string.ethernet_wiring_rj_45, R.string.pinout_dvi, R.string.pinout_hdmi,
			R.string.pinout_iso_10487_car_audio, R.string.pinout_molex, R.string.pinout_raspberry_pi,
			R.string.pinout_rs_232, R.string.pinout_sata, R.string.pinout_scart, R.string.pinout_usb,
			R.string.pinout_vga, R.string.pinout_xlr_audio_dmx, R.string.rj_11_14_25_48 };

	/**
	 * The activity that each list position opens, and the set the tests iterate to check every
	 * screen. Adding a screen means adding its title to TITLES at the same index; if the arrays
	 * differ in length, tapping a row past the end of SCREENS throws
	 * ArrayIndexOutOfBoundsException.
	 */
	static final Class<?>[] SCREENS = { CurrentCarryingCapacityNec.class, ElectricalSymbols.class,
			ElectricityAroundWorld.class, Fuses.class, IPProtectionClasses.class, JouleEffect.class,
			EthernetWiringRj45.class, PinOutDvi.class, PinOutHdmi.class, PinOutIso10487CarAudio.class,
			PinOutMolex.class, PinOutRaspBerryPi.class, PinOutRs232.class, PinOutSata.class, PinOutScart.class,
			PinOutUsb.class, PinOutVga.class, PinOutXlrAudioDmx.class, Rj_11_14_25_48.class };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		// Titles are added in TITLES order, so list row i shows TITLES[i], and onItemClick relies
		// on that when it reads SCREENS[i].
		ArrayList<String> titles = new ArrayList<String>();
		for (int title : TITLES) {
			titles.add(getString(title));
		}
		ListView screensListView = (ListView) findViewById(R.id.list);
		// The platform's one-line text row shows each title; no custom layout is needed.
		screensListView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
		screensListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position indexes SCREENS directly. For example, row 6 shows the RJ-45 title
				// and opens EthernetWiringRj45.
				startActivity(new Intent(MainActivity.this, SCREENS[position]));
			}
		});
	}
}
