/*
 * Shows a reference list of electrical symbols, each built from a string resource and a drawable
 * resource. onCreate hides ads for upgraded users and hides the layout's search bar. It then
 * appends a fixed sequence of ListItem entries to itemsList and hands that list to
 * SimpleElectricalSymbolListAdapter for the ListView. The order of the add calls is the order of
 * the list the adapter receives, so inserting a symbol means placing its add call where it should
 * appear.
 */
package com.ixlevan.android.ec;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class ElectricalSymbols extends ActionBarActivity {

	/**
	 * Filled only in onCreate, before the adapter is created. Every entry is built from a string
	 * resource, a drawable resource and false as the third argument.
	 */
	ArrayList<ListItem> itemsList = new ArrayList<ListItem>();
	Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// This must come before the findViewById calls for ad_layout, search_layout and list,
		// which look up views inside this layout.
		setContentView(R.layout.main);

		/*
		 * Add Ads for free version
		 */
		final RelativeLayout adLayout = (RelativeLayout) findViewById(R.id.ad_layout);
		// Upgraded users get the ad container collapsed; everyone else gets ad_layout inflated
		// into it and a request sent.
		if (Preferences.getIsUpgraded(getBaseContext())) {
			adLayout.setVisibility(View.GONE);
		} else {
			adLayout.setVisibility(View.VISIBLE);
			LayoutInflater inflater = (LayoutInflater) getApplicationContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			View child = inflater.inflate(R.layout.ad_layout, null);

			adLayout.addView(child);

			// Look up the AdView as a resource and load a request.
			final AdView mAdView = (AdView) child.findViewById(R.id.adView);
			// The AdView stays GONE until a load succeeds, so a failed or pending request leaves
			// no empty space; the listener switches it on load and back off on failure.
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
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// Replaces the action bar title with the electrical_symbols string.
		setTitle(R.string.electrical_symbols);

		context = this;
		// The search bar in this layout is hidden, and the list below is shown in full with no
		// filtering on this screen.
		RelativeLayout searchLayout = (RelativeLayout) findViewById(R.id.search_layout);
		searchLayout.setVisibility(View.GONE);

		// Each entry appears in the order it is added, and every one passes false as its third
		// argument; new symbols should follow the same pattern.
		itemsList.add(new ListItem(R.string.lamp, R.drawable.symbol_lamp,
				false));
		itemsList.add(new ListItem(R.string.fluorescent_lamp,
				R.drawable.symbol_fluorescent_lamp, false));
		itemsList.add(new ListItem(R.string.switch_str, R.drawable.symbol_switch, false));
		itemsList.add(new ListItem(R.string.two_pole_switch,
				R.drawable.symbol_two_pole_switch, false));
		itemsList.add(new ListItem(R.string.two_way_switch,
				R.drawable.symbol_two_way_switch, false));
		itemsList.add(new ListItem(R.string.reversing_switch,
				R.drawable.symbol_reversing_switch, false));
		itemsList.add(new ListItem(R.string.socket_outlet,
				R.drawable.symbol_socket_outlet, false));
		itemsList.add(new ListItem(R.string.push_button,
				R.drawable.symbol_push_button, false));
		itemsList.add(new ListItem(R.string.fuse, R.drawable.symbol_fuse, false));
		itemsList.add(new ListItem(R.string.ringer, R.drawable.symbol_ringer,
				false));
		itemsList.add(new ListItem(R.string.coil_of_a_relay,
				R.drawable.symbol_coil_of_a_relay, false));
		itemsList.add(new ListItem(R.string.distribution_center,
				R.drawable.symbol_distribution_center, false));
		itemsList.add(new ListItem(R.string.electric_lock,
				R.drawable.symbol_electric_lock, false));
		itemsList.add(new ListItem(R.string.earth, R.drawable.symbol_earth,
				false));
		itemsList.add(new ListItem(R.string.various_connections, R.drawable.symbol_various_connections,
				false));
		itemsList.add(new ListItem(R.string.wire_crossing,
				R.drawable.symbol_wire_crossing, false));
		itemsList.add(new ListItem(R.string.chassis_frame,
				R.drawable.symbol_chassis_frame, false));
		itemsList.add(new ListItem(
				R.string.residual_current_operated_circuit_breaker,
				R.drawable.symbol_residual_current_operated_circuit_breaker,
				false));
		itemsList.add(new ListItem(
				R.string.thermal_magnetic_circuit_breaker,
				R.drawable.symbol_thermal_magnetic_circuit_breaker, false));
		itemsList.add(new ListItem(R.string.alternating_current,
				R.drawable.symbol_alternating_current, false));
		itemsList.add(new ListItem(R.string.direct_current,
				R.drawable.symbol_direct_current, false));
		itemsList.add(new ListItem(R.string.voltmeter,
				R.drawable.symbol_voltmeter, false));
		itemsList.add(new ListItem(R.string.ammeter, R.drawable.symbol_ammeter,
				false));
		itemsList.add(new ListItem(R.string.transformer,
				R.drawable.symbol_transformer, false));
		itemsList.add(new ListItem(R.string.motor, R.drawable.symbol_motor,
				false));
		itemsList.add(new ListItem(R.string.battery, R.drawable.symbol_battery,
				false));
		itemsList.add(new ListItem(R.string.capacitor,
				R.drawable.symbol_capacitor, false));
		itemsList.add(new ListItem(R.string.resistor,
				R.drawable.symbol_resistor, false));
		itemsList.add(new ListItem(R.string.variable_resistor,
				R.drawable.symbol_variable_resistor, false));
		itemsList.add(new ListItem(R.string.attenuator,
				R.drawable.symbol_attenuator, false));
		itemsList.add(new ListItem(R.string.diode, R.drawable.symbol_diode,
				false));
		itemsList.add(new ListItem(R.string.led, R.drawable.symbol_led, false));
		itemsList.add(new ListItem(R.string.delta, R.drawable.symbol_delta,
				false));
		itemsList.add(new ListItem(R.string.star, R.drawable.symbol_star, false));
		itemsList.add(new ListItem(R.string.dimmer, R.drawable.symbol_dimmer,
				false));
		itemsList.add(new ListItem(R.string.time_switch,
				R.drawable.symbol_time_switch, false));
		itemsList.add(new ListItem(R.string.inverter,
				R.drawable.symbol_inverter, false));
		itemsList.add(new ListItem(R.string.make_contact_n_o,
				R.drawable.symbol_make_contact_n, false));
		itemsList.add(new ListItem(R.string.break_contact_n_c,
				R.drawable.symbol_break_contact_n, false));
		itemsList.add(new ListItem(
				R.string.push_button_switch_with_make_contact,
				R.drawable.symbol_push_button_switch_with_make_contact, false));
		itemsList.add(new ListItem(R.string.pull_switch_with_make_contact,
				R.drawable.symbol_pull_switch_with_make_contact, false));
		// two_way_switch, two_pole_switch and transformer each appear twice, the second time with
		// a _two drawable. Labels are therefore not unique in this list, and only the drawable
		// tells such entries apart.
		itemsList.add(new ListItem(R.string.two_way_switch,
				R.drawable.symbol_two_way_switch_two, false));
		itemsList.add(new ListItem(R.string.two_pole_switch,
				R.drawable.symbol_two_pole_switch_two, false));
		itemsList.add(new ListItem(R.string.socket_outlet_with_switch,
				R.drawable.symbol_socket_outlet_with_switch, false));
		itemsList.add(new ListItem(R.string.socket_outlet_with_interlocked_switch,
				R.drawable.symbol_socket_outlet_with_interlocked_switch, false));
		itemsList.add(new ListItem(R.string.socket_outlet_for_telecommunications,
				R.drawable.symbol_socket_outlet_for_telecommunications, false));
		itemsList.add(new ListItem(R.string.pnp,
				R.drawable.symbol_pnp, false));
		itemsList.add(new ListItem(R.string.npn,
				R.drawable.symbol_npn, false));
		itemsList.add(new ListItem(R.string.transformer, R.drawable.symbol_transformer_two,
				false));

		// The adapter is built only after every entry has been added, so the list is complete when
		// the ListView first shows it.
		ListView symbolsListView = (ListView) findViewById(R.id.list);

		SimpleElectricalSymbolListAdapter adapter = new SimpleElectricalSymbolListAdapter(
				this, itemsList);
		symbolsListView.setAdapter(adapter);
	}

	/**
	 * Home (up) finishes this activity and returns true to mark the item handled; any other item
	 * goes to the superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// app icon in action bar clicked; go home
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
}
