/*
 * Converts dp to pixels with the display density and reports the screen height in pixels.
 */
package com.obtania.util;

import android.content.Context;

public final class DensityUtil {

	public static int dipToPx(Context context, float dp) {
		// Adding 0.5 before the cast rounds positive values to the nearest pixel: 3 dp at density
		// 1.5 is 4.5, plus 0.5 is 5.0, so 5.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/** The screen's height in pixels. */
	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}
}
