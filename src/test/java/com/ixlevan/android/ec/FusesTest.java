/*
 * Sets the fuse colour spinners and checks the painted band colours, the current they give and the
 * rating a dot colour marks. The band colours are compared as resolved ARGB values.
 */
package com.ixlevan.android.ec;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FusesTest {

	private final Fuses screen = Robolectric.setupActivity(Fuses.class);

	/**
	 * Assumes that the band background is a ColorDrawable; any other background fails the cast.
	 */
	private int colorOf(View view) {
		return ((ColorDrawable) view.getBackground()).getColor();
	}

	private int color(int colorId) {
		// Resolves the colour resource to the ARGB value, so it compares like for like with the
		// background.
		return screen.getResources().getColor(colorId);
	}

	@Test
	public void fourStripesColourTheBandsAndGiveTheCurrent() {
		// Brown, black, red, red.
		screen.firstStripeSpinner.setSelection(1);
		screen.secondStripeSpinner.setSelection(0);
		screen.thirdStripeSpinner.setSelection(2);
		screen.fourthStripeSpinner.setSelection(0);
		// Selection listeners run through posted callbacks, so the looper must idle before the
		// bands are recoloured.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(color(R.color.fuse_brown), colorOf(screen.stripeOne));
		assertEquals(color(R.color.fuse_black), colorOf(screen.stripeTwo));
		assertEquals(color(R.color.fuse_red), colorOf(screen.stripeThree));
		assertEquals(color(R.color.fuse_red), colorOf(screen.stripeFour));

		screen.calculateButton.performClick();
		// The digits 1 and 0 give 10, and the red multiplier 10^2 gives 1000.
		assertEquals("1000 mA - fast", screen.resultTextView.getText().toString());

		// Blue last stripe: slow.
		screen.fourthStripeSpinner.setSelection(1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(color(R.color.fuse_blue), colorOf(screen.stripeFour));
		screen.calculateButton.performClick();
		assertEquals("1000 mA - slow", screen.resultTextView.getText().toString());
	}

	@Test
	public void dotColourGivesItsRating() {
		// Blue.
		screen.dotColorSpinner.setSelection(7);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(color(R.color.fuse_blue), colorOf(screen.dotStripe));
		// The Utils dot table maps blue to 20, which is formatted as "20 A".
		assertEquals("20 A", ((TextView) screen.findViewById(R.id.color_result)).getText().toString());
	}
}
