/*
 * Holds integer ids for a title, icon, value and right icon plus a locked flag; any field a
 * constructor does not set keeps -1.
 */
package com.ixlevan.android.ec;

public class ListItem {
	
	int title = -1;
	int icon = -1;
	int image = -1;
	int value = -1;
	int rightIcon = -1;
	boolean isLockedItem = false;

	public ListItem(int titleId, int iconId, int valueId, int rightIconId, boolean isLocked) {
		title = titleId;
		icon = iconId;
		value = valueId;
		rightIcon = rightIconId;
		isLockedItem = isLocked;
	}
	
	public ListItem(int titleId, int iconId, boolean isLocked) {
		title = titleId;
		icon = iconId;
		isLockedItem = isLocked;
	}
	
}
