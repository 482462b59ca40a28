/*
 * Opens every pinout screen and checks its cards, its pin tables, some signal names, the XLR title
 * and picture zoom. SCREENS and CARDS are parallel: CARDS[i] is the card count of SCREENS[i]. Each
 * card must have a caption and a picture. A card's table may be empty, and a table that has rows
 * starts with a bold "Pin" header followed by plain rows. pinRow reads a description cell by its
 * table child index, so the header is child 0 and child n is pin n. The zoom check uses the VGA
 * screen's first card, whose picture grows by 10 pixels per step.
 */
package com.ixlevan.android.ec.pinout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.Looper;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.ixlevan.android.ec.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PinoutsTest {

	private static final Class<?>[] SCREENS = { EthernetWiringRj45.class, PinOutDvi.class, PinOutHdmi.class,
			PinOutIso10487CarAudio.class, PinOutMolex.class, PinOutRaspBerryPi.class, PinOutRs232.class,
			PinOutSata.class, PinOutScart.class, PinOutUsb.class, PinOutVga.class, PinOutXlrAudioDmx.class,
			Rj_11_14_25_48.class };
	/**
	 * For example, PinOutUsb is at index 9 and must show 5 cards.
	 */
	private static final int[] CARDS = { 3, 1, 1, 2, 4, 2, 2, 2, 1, 5, 1, 2, 4 };

	private ViewGroup cards(Class<?> screen) {
		ActionBarActivity activity = (ActionBarActivity) Robolectric.setupActivity(screen.asSubclass(ActionBarActivity.class));
		return (ViewGroup) activity.findViewById(R.id.pinout_parent_view);
	}

	private boolean isBold(View row) {
		Typeface typeface = ((TextView) row.findViewById(R.id.desc_view)).getTypeface();
		// A null typeface counts as not bold.
		return typeface != null && (typeface.getStyle() & Typeface.BOLD) != 0;
	}

	@Test
	public void everyScreenShowsItsCardsWithPinTables() {
		for (int i = 0; i < SCREENS.length; i++) {
			ViewGroup cards = cards(SCREENS[i]);
			assertEquals(SCREENS[i].getSimpleName(), CARDS[i], cards.getChildCount());
			for (int c = 0; c < cards.getChildCount(); c++) {
				View card = cards.getChildAt(c);
				assertTrue(((TextView) card.findViewById(R.id.text_view_one)).getText().length() > 0);
				assertNotNull(((ImageView) card.findViewById(R.id.image_view)).getDrawable());
				TableLayout table = (TableLayout) card.findViewById(R.id.table_layout);
				// Cards without a table are skipped; row 0 is the bold header and row 1 is the
				// first plain pin row.
				if (table.getChildCount() > 0) {
					assertEquals("Pin", ((TextView) table.getChildAt(0).findViewById(R.id.pin_view)).getText().toString());
					assertTrue(isBold(table.getChildAt(0)));
					assertFalse(isBold(table.getChildAt(1)));
				}
			}
		}
	}

	private String pinRow(Class<?> screen, int card, int pin) {
		// The card index selects the connector variant; for RS-232, card 1 is the DB-25.
		TableLayout table = (TableLayout) cards(screen).getChildAt(card).findViewById(R.id.table_layout);
		return ((TextView) table.getChildAt(pin).findViewById(R.id.desc_view)).getText().toString();
	}

	@Test
	public void pinRowsNameTheSignalsDirection() {
		// DB-25 pin 15 is the clock the DCE sends, pin 24 the one the DTE sends.
		assertEquals("Transmitting Clock (DCE \u2192 DTE)", pinRow(PinOutRs232.class, 1, 15));
		assertEquals("Transmitting Clock (DTE \u2192 DCE)", pinRow(PinOutRs232.class, 1, 24));
		// SCART pin 19 is the composite video output, pin 20 its input.
		assertEquals("Composite video input S-video Y input", pinRow(PinOutScart.class, 0, 20));
	}

	@Test
	public void xlrScreenHasItsOwnTitle() {
		ActionBarActivity xlr = Robolectric.setupActivity(PinOutXlrAudioDmx.class);
		// The title is read from the support action bar, which is what this screen sets.
		assertEquals(xlr.getString(R.string.pinout_xlr_audio_dmx), xlr.getSupportActionBar().getTitle().toString());
	}

	@Test
	public void zoomMakesThePictureLargerAndSmaller() {
		View card = cards(PinOutVga.class).getChildAt(0);
		ImageView picture = (ImageView) card.findViewById(R.id.image_view);
		ZoomControls zoom = (ZoomControls) card.findViewById(R.id.zoom_controller);
		int width = picture.getWidth();
		// A width of zero would mean the picture has not been laid out, so the size steps below
		// could not be measured.
		assertTrue(width > 0);

		// The zoom-out button comes first, then zoom-in.
		zoom.getChildAt(1).performClick();
		// The new size takes effect after the posted layout pass, hence the idle.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(width + 10, picture.getWidth());

		zoom.getChildAt(0).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Zooming out takes away the same 10 pixels, back to the starting width.
		assertEquals(width, picture.getWidth());
	}
}
