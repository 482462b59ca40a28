/*
 * Checks the ad area on every screen that MainActivity.SCREENS lists. A free user gets a visible
 * ad area, and its banner ends up hidden once the load fails with no fill. An upgraded user gets
 * an empty ad area that is gone.
 */
package com.ixlevan.android.ec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	@Test
	public void freeVersionRequestsAnAdOnEveryScreenAndHidesItWithoutOne() {
		for (Class<?> screen : MainActivity.SCREENS) {
			// Only create() is run, so the ad request made during creation has not been answered
			// yet.
			Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class)).create().get();
			ViewGroup adLayout = (ViewGroup) activity.findViewById(R.id.ad_layout);
			assertEquals(View.VISIBLE, adLayout.getVisibility());
			AdView adView = (AdView) adLayout.findViewById(R.id.adView);

			// As if an earlier ad had been shown: the no-fill answer to the request hides it.
			adView.setVisibility(View.VISIBLE);
			// AdView.loadAd posts its no-fill failure to the main looper, so idling delivers it.
			// Without this step the banner would still be visible.
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(screen.getSimpleName(), View.GONE, adView.getVisibility());
		}
	}

	@Test
	public void upgradedUserGetsNoAdArea() {
		// This writes the same key that Preferences.getIsUpgraded reads. commit() stores it
		// synchronously, before any screen is created.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("is_upgraded", true).commit();
		for (Class<?> screen : MainActivity.SCREENS) {
			Activity activity = Robolectric.setupActivity(screen.asSubclass(Activity.class));
			ViewGroup adLayout = (ViewGroup) activity.findViewById(R.id.ad_layout);
			assertEquals(View.GONE, adLayout.getVisibility());
			// The banner is not just hidden: no ad view is added at all.
			assertTrue(adLayout.getChildCount() == 0);
		}
	}
}
