package com.ixlevan.android.ec;

import android.app.AlertDialog;
import android.content.Context;

import java.text.DecimalFormat;

/**
 * Colour-code lookups for the fuse screen, result formatting and the error dialog shared by the
 * calculators. Colour names are compared against the localized colour strings.
 */
public class Utils {

	public static final int BLACK_SIGNIFICANT_VALUE = 0;
	public static final float BLACK_MULTIPLIER_VALUE = 1;
	public static final String GOLD_TOLERANCE_VALUE = "±5%";

	/**
	 * Each colour a fuse spinner offers, with the colour resource that paints it. The first ten
	 * are the colour code in digit order, black 0 to white 9.
	 */
	private static final int[][] FUSE_COLORS = {
			{ R.string.black, R.color.fuse_black },
			{ R.string.brown, R.color.fuse_brown },
			{ R.string.red, R.color.fuse_red },
			{ R.string.orange, R.color.fuse_orange },
			{ R.string.yellow, R.color.fuse_yellow },
			{ R.string.green, R.color.fuse_green },
			{ R.string.blue, R.color.fuse_blue },
			{ R.string.violet, R.color.fuse_violet },
			{ R.string.gray, R.color.fuse_gray },
			{ R.string.white, R.color.fuse_white },
			{ R.string.pink, R.color.fuse_pink },
			{ R.string.light_blue, R.color.fuse_light_blue } };

	/**
	 * Rated current in amperes marked by the indicator dot of D-type (DIAZED) fuse links, DIN VDE
	 * 0636-3. The code has one blue, for 20 A, so light blue is read as that blue.
	 */
	private static final int[][] FUSE_DOT_VALUES = {
			{ R.string.pink, 2 },
			{ R.string.brown, 4 },
			{ R.string.green, 6 },
			{ R.string.red, 10 },
			{ R.string.gray, 16 },
			{ R.string.blue, 20 },
			{ R.string.light_blue, 20 },
			{ R.string.yellow, 25 },
			{ R.string.black, 35 } };

	/**
	 * The colour-code digit of a colour, or -1 for a name outside the code.
	 */
	public static int getSignificantValueByColorName(String colorName, Context context) {
		for (int digit = 0; digit < 10; digit++) {
			if (context.getString(FUSE_COLORS[digit][0]).equals(colorName)) {
				return digit;
			}
		}
		return -1;
	}

	/**
	 * The colour-code multiplier: ten to the power of the colour's digit, black 1 to white 10^9.
	 */
	public static float getMultiplierValueByColorName(String colorName, Context context) {
		return (float) Math.pow(10, getSignificantValueByColorName(colorName, context));
	}

	/**
	 * The colour resource that paints a band of that colour, or 0 (no background) for an unknown
	 * name.
	 */
	public static int getFuseColorBackgroundByColorName(String colorName, Context context) {
		for (int[] color : FUSE_COLORS) {
			if (context.getString(color[0]).equals(colorName)) {
				return color[1];
			}
		}
		return 0;
	}

	public static int getFuseDotColorBackgroundByColorName(String colorName, Context context) {
		return getFuseColorBackgroundByColorName(colorName, context);
	}

	/**
	 * The rated current that a dot of that colour marks, e.g. "20 A", or "" for an unknown name.
	 */
	public static String getFuseDotValueByColorName(String colorName, Context context) {
		for (int[] dot : FUSE_DOT_VALUES) {
			if (context.getString(dot[0]).equals(colorName)) {
				return getFormattedResult(dot[1], context.getString(R.string.ampere));
			}
		}
		return "";
	}

	/**
	 * The value with at most three decimals and no trailing zeros, a space, then the unit: 40 and
	 * "W" give "40 W", 0.25 and "mA" give "0.25 mA".
	 */
	public static String getFormattedResult(double value, String unit) {
		return new DecimalFormat("0.###").format(value) + " " + unit;
	}

	public static void showErrorDialog(Context context, int messageId) {
		new AlertDialog.Builder(context)
				.setMessage(messageId)
				.setPositiveButton(android.R.string.ok, null)
				.show();
	}
}
