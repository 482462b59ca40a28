/*
 * Computes a conductor's current-carrying capacity in amperes from three static lookup tables.
 * onCreate hides ads for upgraded users and hides four table rows. It then fills five spinners
 * from string arrays and wires the calculate button. On each click,
 * calculateCurrentCarryingCapacity uses the selected spinner positions directly as indices into
 * the tables, so each resource array must keep the same order and count as its table. A table cell
 * of 0 marks a combination with no value and produces an error dialog instead of a result.
 */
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

public class CurrentCarryingCapacityNec extends ActionBarActivity {

	/**
	 * Its selected position is the row of AMPACITY_NEC, so section_nec must list exactly 28
	 * entries to match the table's 28 rows.
	 */
	Spinner sectionSpinner;
	/**
	 * Position 0, 1 or 2 picks the column within one material's three ampacity columns and also
	 * the column of AMBIENT_CORRECTION_NEC. temperature_rating_conductor_nec therefore needs the
	 * three ratings in the tables' 60, 75, 90 order.
	 */
	Spinner temperatureRatingSpinner;
	/**
	 * Position times three is the material's first ampacity column: position 0 reads columns 0 to
	 * 2, position 1 reads columns 3 to 5.
	 */
	Spinner conductorSpinner;
	/**
	 * Position is the row of AMBIENT_CORRECTION_NEC, which has 16 rows, so ambient_temperature_nec
	 * must list 16 entries.
	 */
	Spinner ambTemperatureSpinner;
	/**
	 * Position indexes ADJUSTMENT_FACTOR_NEC, which has 7 entries, so
	 * num_conductors_for_circuit_nec must list 7.
	 */
	Spinner numConductorCircuitSpinner;
	Button calculateButton;
	TableRow cableView;
	TableRow insulationView;
	TableRow installationView;
	TableRow numCircuitsView;
	TextView resultTextView;

	/**
	 * NEC Table 310.16 ampacities in amperes, one row per entry of section_nec (14 AWG to 2000
	 * kcmil): copper at 60, 75 and 90 °C, then aluminum at 60, 75 and 90 °C. 0 where the table has
	 * no value.
	 */
	static final int[][] AMPACITY_NEC = {
			{ 15, 20, 25, 0, 0, 0 },
			{ 20, 25, 30, 15, 20, 25 },
			{ 30, 35, 40, 25, 30, 35 },
			{ 40, 50, 55, 35, 40, 45 },
			{ 55, 65, 75, 40, 50, 55 },
			{ 70, 85, 95, 55, 65, 75 },
			{ 85, 100, 115, 65, 75, 85 },
			{ 95, 115, 130, 75, 90, 100 },
			{ 110, 130, 145, 85, 100, 115 },
			{ 125, 150, 170, 100, 120, 135 },
			{ 145, 175, 195, 115, 135, 150 },
			{ 165, 200, 225, 130, 155, 175 },
			{ 195, 230, 260, 150, 180, 205 },
			{ 215, 255, 290, 170, 205, 230 },
			{ 240, 285, 320, 195, 230, 260 },
			{ 260, 310, 350, 210, 250, 280 },
			{ 280, 335, 380, 225, 270, 305 },
			{ 320, 380, 430, 260, 310, 350 },
			{ 350, 420, 475, 285, 340, 385 },
			{ 385, 460, 520, 315, 375, 425 },
			{ 400, 475, 535, 320, 385, 435 },
			{ 410, 490, 555, 330, 395, 445 },
			{ 435, 520, 585, 355, 425, 480 },
			{ 455, 545, 615, 375, 445, 500 },
			{ 495, 590, 665, 405, 485, 545 },
			{ 525, 625, 705, 435, 520, 585 },
			{ 545, 650, 735, 455, 545, 615 },
			{ 555, 665, 750, 470, 560, 630 } };

	/**
	 * NEC ambient temperature correction factors (based on 30 °C), one row per entry of
	 * ambient_temperature_nec, for 60, 75 and 90 °C conductors. 0 where the rating may not be used.
	 */
	static final double[][] AMBIENT_CORRECTION_NEC = {
			{ 1.29, 1.20, 1.15 },
			{ 1.22, 1.15, 1.12 },
			{ 1.15, 1.11, 1.08 },
			{ 1.08, 1.05, 1.04 },
			{ 1.00, 1.00, 1.00 },
			{ 0.91, 0.94, 0.96 },
			{ 0.82, 0.88, 0.91 },
			{ 0.71, 0.82, 0.87 },
			{ 0.58, 0.75, 0.82 },
			{ 0.41, 0.67, 0.76 },
			{ 0, 0.58, 0.71 },
			{ 0, 0.47, 0.65 },
			{ 0, 0.33, 0.58 },
			{ 0, 0, 0.50 },
			{ 0, 0, 0.41 },
			{ 0, 0, 0.29 } };

	/**
	 * NEC adjustment factors for more than three current-carrying conductors, one per entry of
	 * num_conductors_for_circuit_nec.
	 */
	static final double[] ADJUSTMENT_FACTOR_NEC = { 1.00, 0.80, 0.70, 0.50, 0.45, 0.40, 0.35 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.current_carrying_capacity_iec);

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
			// The AdView stays GONE until a load succeeds, so a failed or pending request takes no
			// screen space; the listener switches it on load and back off on failure.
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

		// These four rows are hidden; calculateCurrentCarryingCapacity reads only the five
		// spinners set up below.
		cableView = (TableRow) findViewById(R.id.cable_layout);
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

		// The order of each adapter's items defines the positions the static tables are indexed
		// with.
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

		calculateButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				calculateCurrentCarryingCapacity();
			}
		});
	}

	/**
	 * The table ampacity for the chosen size, material and rating, times the ambient correction
	 * and the adjustment for the number of conductors. A choice with no table value shows the
	 * invalid-parameters dialog and no result.
	 */
	void calculateCurrentCarryingCapacity() {
		// Example: section position 1, conductor position 1 and rating 2 give column 1*3+2 = 5 of
		// row 1, which holds 25.
		int temperatureRating = temperatureRatingSpinner.getSelectedItemPosition();
		int ampacity = AMPACITY_NEC[sectionSpinner.getSelectedItemPosition()][conductorSpinner
				.getSelectedItemPosition() * 3 + temperatureRating];
		double ambientCorrection = AMBIENT_CORRECTION_NEC[ambTemperatureSpinner.getSelectedItemPosition()][temperatureRating];

		// Zero cells mark combinations with no table value, for example row 0 with conductor
		// position 1 (columns 3 to 5 are 0) or ambient row 10 with rating 0. The previous result
		// is cleared so it is not read as the answer for these inputs.
		if (ampacity == 0 || ambientCorrection == 0) {
			resultTextView.setText("");
			Utils.showErrorDialog(this, R.string.invalid_parameters);
		} else {
			// Continuing the example with ambient row 5 (0.96 at rating 2) and adjustment position
			// 1 (0.80): 25 × 0.96 × 0.80 = 19.2, which Utils formats with the ampere unit.
			double current = ampacity * ambientCorrection
					* ADJUSTMENT_FACTOR_NEC[numConductorCircuitSpinner.getSelectedItemPosition()];
			resultTextView.setText(Utils.getFormattedResult(current, getString(R.string.ampere)));
		}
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
