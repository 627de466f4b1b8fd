/*
 * Asks the system ActivityManager to restart the named package through restartPackage. The context
 * only supplies the service.
 */
package com.obtania.timedo.util;

import android.app.ActivityManager;
import android.content.Context;

public final class PackageRestarter {
	public static final void restartApp(String packageName, Context context) {
		((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
				.restartPackage(packageName);
	}
}
