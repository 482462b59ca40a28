package com.ixlevan.android.ec;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Screen that sets up the NEC current-carrying-capacity inputs: five spinners filled from
 * string-array resources, a calculate button and a result view.
 */
public class CurrentCarryingCapacityNec extends ActionBarActivity {

	Spinner sectionSpinner;
	Spinner temperatureRatingSpinner;
	Spinner conductorSpinner;
	Spinner ambTemperatureSpinner;
	Spinner numConductorCircuitSpinner;
	Button calculateButton;
	TableRow cableView;
	TableRow insulationView;
	TableRow installationView;
	TableRow numCircuitsView;
	TextView resultTextView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.current_carrying_capacity_iec);

		/*
		 * Add Ads for free version
		 */
		final RelativeLayout adLayout = (RelativeLayout) findViewById(R.id.ad_layout);
		// Upgraded users get no ad view inflated at all, so no ad request is made.
		if (Preferences.getIsUpgraded(getBaseContext())) {
			adLayout.setVisibility(View.GONE);
		} else {
			adLayout.setVisibility(View.VISIBLE);
			LayoutInflater inflater = (LayoutInflater) getApplicationContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// With a null root, the layout_* attributes on the inflated root are ignored, and
			// addView gives it the parent's default layout params.
			View child = inflater.inflate(R.layout.ad_layout, null);

			adLayout.addView(child);

			// Look up the AdView as a resource and load a request.
			final AdView mAdView = (AdView) child.findViewById(R.id.adView);
			// The AdView starts GONE so the ad area takes no space until an ad actually arrives.
			// The listener shows it on load and hides it again on failure.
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

		resultTextView = (TextView) findViewById(R.id.result);
		calculateButton = (Button) findViewById(R.id.calculate);

		cableView = (TableRow) findViewById(R.id.cable_layout);
		// The cable, insulation, installation-type and circuit-count rows are hidden here, and no
		// code in this class shows them again.
		cableView.setVisibility(View.GONE);
		insulationView = (TableRow) findViewById(R.id.insulation_layout);
		insulationView.setVisibility(View.GONE);

		installationView = (TableRow) findViewById(R.id.installation_type_layout);
		installationView.setVisibility(View.GONE);

		numCircuitsView = (TableRow) findViewById(R.id.num_circuits_layout);
		numCircuitsView.setVisibility(View.GONE);

		sectionSpinner = (Spinner) findViewById(R.id.section_value_spinner);
		temperatureRatingSpinner = (Spinner) findViewById(R.id.tem_rating_conductor_unit_spinner);
		conductorSpinner = (Spinner) findViewById(R.id.conductor_unit_spinner);
		ambTemperatureSpinner = (Spinner) findViewById(R.id.amb_temperature_unit_spinner);
		numConductorCircuitSpinner = (Spinner) findViewById(R.id.num_conductor_circuit_spinner);

		// Each spinner lists its resource array in array order, so any code that reads positions
		// depends on that order.
		ArrayAdapter<CharSequence> adapter = ArrayAdapter
				.createFromResource(this, R.array.section_nec,
						android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(R.layout.spinner_item);
		sectionSpinner.setAdapter(adapter);

		ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(
				this, R.array.temperature_rating_conductor_nec,
				android.R.layout.simple_spinner_item);
		adapter2.setDropDownViewResource(R.layout.spinner_item);
		temperatureRatingSpinner.setAdapter(adapter2);

		ArrayAdapter<CharSequence> adapter3 = ArrayAdapter.createFromResource(
				this, R.array.conductor, android.R.layout.simple_spinner_item);
		adapter3.setDropDownViewResource(R.layout.spinner_item);
		conductorSpinner.setAdapter(adapter3);

		ArrayAdapter<CharSequence> adapter4 = ArrayAdapter.createFromResource(
				this, R.array.ambient_temperature_nec,
				android.R.layout.simple_spinner_item);
		adapter4.setDropDownViewResource(R.layout.spinner_item);
		ambTemperatureSpinner.setAdapter(adapter4);

		ArrayAdapter<CharSequence> adapter5 = ArrayAdapter
				.createFromResource(this,
						R.array.num_conductors_for_circuit_nec,
						android.R.layout.simple_spinner_item);
		adapter5.setDropDownViewResource(R.layout.spinner_item);
		numConductorCircuitSpinner.setAdapter(adapter5);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Up finishes this activity instead of starting a parent, which returns to whatever
		// launched it.
		case android.R.id.home:
			// app icon in action bar clicked; go home
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
}
