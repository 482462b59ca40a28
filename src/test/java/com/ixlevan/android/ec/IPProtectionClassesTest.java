/*
 * Presses the up and down buttons for both IP digits and checks each digit and its description.
 * Digit 0 is shown as "-", and digit n shows entry n-1 of its description array.
 */
package com.ixlevan.android.ec;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IPProtectionClassesTest {

	private final IPProtectionClasses screen = Robolectric.setupActivity(IPProtectionClasses.class);

	private String text(int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/**
	 * Clicks a button the given number of times, so that steps can exceed a limit.
	 */
	private void click(int id, int times) {
		for (int i = 0; i < times; i++) {
			screen.findViewById(id).performClick();
		}
	}

	@Test
	public void buttonsStepEachDigitWithinItsRange() {
		assertEquals("0", text(R.id.digit_one));
		assertEquals("-", text(R.id.ip_digit_one));
		assertEquals("-", text(R.id.ip_digit_two));

		String[] first = screen.getResources().getStringArray(R.array.ip_digit_one);
		String[] second = screen.getResources().getStringArray(R.array.ip_digit_two);
		// 0 becomes 1, which shows array entry 0.
		click(R.id.up1, 1);
		assertEquals("1", text(R.id.digit_one));
		assertEquals(first[0], text(R.id.ip_digit_one));

		// Up stops at 6 and 8.
		click(R.id.up1, 7);
		click(R.id.up2, 9);
		assertEquals("6", text(R.id.digit_one));
		assertEquals(first[5], text(R.id.ip_digit_one));
		assertEquals("8", text(R.id.digit_two));
		assertEquals(second[7], text(R.id.ip_digit_two));

		// Down stops at 0.
		click(R.id.down1, 7);
		click(R.id.down2, 9);
		assertEquals("0", text(R.id.digit_one));
		assertEquals("-", text(R.id.ip_digit_one));
		assertEquals("0", text(R.id.digit_two));
		assertEquals("-", text(R.id.ip_digit_two));
	}
}
