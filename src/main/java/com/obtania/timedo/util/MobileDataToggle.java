/*
 * Looks up ConnectivityManager's setMobileDataEnabled(boolean) by name through reflection on every
 * call, invokes it on the system connectivity service, and returns whether the invoke succeeded.
 */
package com.obtania.timedo.util;

import android.content.Context;
import android.net.ConnectivityManager;

import java.lang.reflect.Method;

public final class MobileDataToggle {
	private static Method setMobileDataMethod;

	public static boolean setMobileDataEnabled(Context context, boolean enabled) {
		ConnectivityManager connectManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		try {
			// A failed lookup is ignored here, and the invoke below decides the result.
			setMobileDataMethod = ConnectivityManager.class.getMethod(
                    "setMobileDataEnabled", boolean.class);
		} catch (Exception e) {
		}

		try {
			setMobileDataMethod.invoke(connectManager, enabled);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// True once the invoke succeeds; a missing method or a failed invoke gives false.
		return false;
	}
}
