/*
 * Drives the country spinner and checks the values and socket buttons that a country shows, then
 * opens and closes a socket's picture dialog. The helpers find the spinner entry by its text and
 * read which socket buttons are visible.
 */
package com.ixlevan.android.ec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ElectricityAroundWorldTest {

	private final ElectricityAroundWorld screen = Robolectric.setupActivity(ElectricityAroundWorld.class);

	/**
	 * Selects the entry whose text equals the country. An unknown name leaves the selection
	 * unchanged.
	 */
	private void choose(String country) {
		Spinner spinner = (Spinner) screen.findViewById(R.id.country_type_spinner);
		for (int i = 0; i < spinner.getCount(); i++) {
			if (spinner.getItemAtPosition(i).equals(country)) {
				spinner.setSelection(i);
			}
		}
		// Spinner selection is reported through a posted callback, so the looper must idle before
		// the screen shows the country.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private List<String> shownSockets() {
		// The buttons share the parent of the A button, so all the socket buttons are checked.
		LinearLayout buttons = (LinearLayout) screen.findViewById(R.id.a_button).getParent();
		List<String> shown = new ArrayList<String>();
		// Buttons are read in layout order, so the expected lists follow the layout's order, not
		// the alphabet alone.
		for (int i = 0; i < buttons.getChildCount(); i++) {
			if (buttons.getChildAt(i).getVisibility() == View.VISIBLE) {
				shown.add(((TextView) buttons.getChildAt(i)).getText().toString());
			}
		}
		return shown;
	}

	@Test
	public void countryShowsItsValuesAndOnlyItsSockets() {
		choose("Denmark");
		// Denmark is chosen first so that the Brazil check below proves that the earlier sockets
		// are hidden again.
		assertEquals("[C, E, F, K]", shownSockets().toString());

		choose("Brazil");
		assertEquals("127/220 V", ((TextView) screen.findViewById(R.id.voltage_value)).getText().toString());
		assertEquals("60 Hz", ((TextView) screen.findViewById(R.id.frequency_value)).getText().toString());
		assertEquals("[C, N]", shownSockets().toString());
	}

	@Test
	public void socketButtonOpensItsPictureAndOkClosesIt() {
		choose("Brazil");
		// The N button is visible for Brazil, so clicking it opens its dialog.
		screen.findViewById(R.id.n_button).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Socket N", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
		ImageView picture = (ImageView) dialog.findViewById(R.id.imageView);
		assertEquals(R.drawable.socket_n, shadowOf(picture.getDrawable()).getCreatedFromResId());

		// The dialog's own OK button must dismiss it.
		dialog.findViewById(R.id.ok_button).performClick();
		assertFalse(dialog.isShowing());
	}
}
