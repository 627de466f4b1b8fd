/*
 * Package manager lookups by package name: an app's display label, whether it is a system app, and
 * whether it declares an input method service. Each lookup swallows a missing-package error and
 * falls back to a default instead of throwing.
 */
package com.obtania.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

public final class PackageUtils {

	public static final CharSequence getAppLabel(Context context,
			String packageName) {
		// Default result, so an unknown package shows its own package name as the label.
		CharSequence appLabel = packageName;

		try {
			ApplicationInfo pInfo = context.getPackageManager()
					.getApplicationInfo(packageName,
							PackageManager.GET_META_DATA);

			appLabel = context.getPackageManager().getApplicationLabel(pInfo);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return appLabel;
	}

	/**
	 * Determines whether the app is a system app or not.
	 */
	public static final boolean isSystemApp(ApplicationInfo appInfo) {
		// Apps with FLAG_UPDATED_SYSTEM_APP, which are system apps later updated, also count as
		// system apps.
		return (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0
				|| (appInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0;
	}

	public static boolean hasInputMethodService(Context context,
			String packageName) {
		final PackageManager packageManager = context.getPackageManager();

		PackageInfo packageInfo;
		try {
			// GET_SERVICES asks for the services array to be filled in; without it the array is
			// left null.
			packageInfo = packageManager.getPackageInfo(packageName,
					PackageManager.GET_SERVICES);

			if (packageInfo.services != null
					&& packageInfo.services.length > 0) {
				for (int index = 0; index < packageInfo.services.length; index++) {
					ServiceInfo service = packageInfo.services[index];

					// An input method service is recognised by requiring BIND_INPUT_METHOD, so the
					// first service guarded by that permission decides the answer.
					if (service.permission != null
							&& service.permission
									.equals("android.permission.BIND_INPUT_METHOD")) {
						return true;
					}
				}
			}
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Reached when the package is missing, any other error occurs, or no service carries that
		// permission.
		return false;
	}
}
