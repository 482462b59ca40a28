package com.ixlevan.android.ec;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The app's stored settings. Nothing in the app upgrades a user, so the free version's ads stay.
 */
public class Preferences {

	private static final String IS_UPGRADED = "is_upgraded";

	public static boolean getIsUpgraded(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(IS_UPGRADED, false);
	}
}
