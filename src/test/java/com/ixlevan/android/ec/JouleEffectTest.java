/*
 * Fills in the resistance, current and time fields, taps Calculate, and checks the power and
 * energy rows or the error dialog. A valid run comes before each bad run, so the test can see a
 * result being hidden again.
 */
package com.ixlevan.android.ec;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class JouleEffectTest {

	private final JouleEffect screen = Robolectric.setupActivity(JouleEffect.class);

	/**
	 * The fields are set directly as text, so blanks and non-numbers reach the screen unchanged.
	 */
	private void calculate(String resistance, String current, String time) {
		screen.resistanceEditText.setText(resistance);
		screen.currentEditText.setText(current);
		screen.timeEditText.setText(time);
		screen.calculateButton.performClick();
	}

	private String value(int row) {
		// Row 0 of the result table is power and row 1 is energy.
		TableRow tableRow = (TableRow) ((TableLayout) screen.findViewById(R.id.result_table)).getChildAt(row);
		return ((TextView) tableRow.findViewById(R.id.value)).getText().toString();
	}

	private String errorMessage() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void calculateShowsPowerAndEnergy() {
		// P = I²R = 2² × 10 = 40 W, and E = P × t = 40 × 5 = 200 J.
		calculate("10", "2", "5");
		assertEquals(View.VISIBLE, screen.findViewById(R.id.result_layout).getVisibility());
		assertEquals("40 W", value(0));
		assertEquals("200 J", value(1));
	}

	@Test
	public void blankOrInvalidFieldsShowAnErrorDialogInstead() {
		calculate("10", "2", "5");
		// A field holding only a space counts as blank.
		calculate("10", " ", "5");
		assertEquals(View.GONE, screen.findViewById(R.id.result_layout).getVisibility());
		assertEquals(screen.getString(R.string.enter_all_parameters), errorMessage());

		calculate("10", "2", "5");
		// A fractional time of 1.5 is rejected as invalid, not as blank.
		calculate("10", "2", "1.5");
		assertEquals(View.GONE, screen.findViewById(R.id.result_layout).getVisibility());
		assertEquals(screen.getString(R.string.invalid_parameters), errorMessage());

		// The dialog is reset so the message checked next can only come from the "ten" run.
		ShadowAlertDialog.reset();
		calculate("ten", "2", "5");
		assertEquals(screen.getString(R.string.invalid_parameters), errorMessage());
	}
}
