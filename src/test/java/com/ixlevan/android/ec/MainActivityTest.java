/*
 * Opens each start-screen entry, checks the screen that starts and its title and ad area, then
 * presses Up.
 */
package com.ixlevan.android.ec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startScreenOpensEveryScreenAndUpReturns() {
		Activity main = Robolectric.setupActivity(MainActivity.class);
		ListView list = (ListView) main.findViewById(R.id.list);
		// 19 is the number of entries in TITLES and SCREENS.
		assertEquals(19, list.getAdapter().getCount());

		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			String title = (String) list.getAdapter().getItem(i);
			// The click listener ignores the view, so a null view works.
			list.performItemClick(null, i, i);
			Intent started = shadowOf(main).getNextStartedActivity();
			assertEquals(MainActivity.SCREENS[i].getName(), started.getComponent().getClassName());

			// The screen is started from the intent it was sent, and the full lifecycle runs.
			Activity screen = Robolectric.buildActivity(MainActivity.SCREENS[i].asSubclass(Activity.class), started)
					.setup().get();
			// The title the list shows must be the title the screen gets.
			assertEquals(title, screen.getTitle().toString());
			assertNotNull(screen.findViewById(R.id.ad_layout));

			// Up (home) must be handled and must finish the screen.
			assertTrue(shadowOf(screen).clickMenuItem(android.R.id.home));
			assertTrue(screen.isFinishing());
		}
	}
}
