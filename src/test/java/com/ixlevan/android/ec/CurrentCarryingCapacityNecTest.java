package com.ixlevan.android.ec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CurrentCarryingCapacityNecTest {

	private final CurrentCarryingCapacityNec screen = Robolectric.setupActivity(CurrentCarryingCapacityNec.class);

	/** Selects the entries of the five spinners, in their array order, and taps Calculate. */
	private String calculate(int section, int rating, int conductor, int ambient, int conductors) {
		screen.sectionSpinner.setSelection(section);
		screen.temperatureRatingSpinner.setSelection(rating);
		screen.conductorSpinner.setSelection(conductor);
		screen.ambTemperatureSpinner.setSelection(ambient);
		screen.numConductorCircuitSpinner.setSelection(conductors);
		screen.findViewById(R.id.calculate).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return screen.resultTextView.getText().toString();
	}

	@Test
	public void calculateShowsTheAllowedCurrent() {
		// 12 AWG copper, 75 °C, ambient 26-30 °C, 1-3 conductors.
		assertEquals("25 A", calculate(1, 1, 0, 4, 0));
		// 10 AWG aluminum, 90 °C, ambient 41-45 °C, 4-6 conductors: 35 x 0.87 x 0.80.
		assertEquals("24.36 A", calculate(2, 2, 1, 7, 1));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void choiceWithNoTableValueShowsTheErrorDialog() {
		calculate(1, 1, 0, 4, 0);
		// 14 AWG aluminum has no ampacity.
		assertEquals("", calculate(0, 1, 1, 4, 0));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(screen.getString(R.string.invalid_parameters), shadowOf(dialog).getMessage().toString());

		// 60 °C insulation may not be used above 55 °C ambient.
		ShadowAlertDialog.reset();
		assertEquals("", calculate(5, 0, 0, 10, 0));
		assertEquals(screen.getString(R.string.invalid_parameters),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}
