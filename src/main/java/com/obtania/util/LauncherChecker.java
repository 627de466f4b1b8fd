/*
 * Answers whether a class name belongs to an activity that the package manager reports for the
 * MAIN action with the LAUNCHER category. The set of such activities is queried on the first call
 * and kept in static fields for every later call.
 */
package com.obtania.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 判定Activity是否是启动器
 * 
 */
public final class LauncherChecker {

	/**
	 * Built on the first query and reused; it is the MAIN plus LAUNCHER intent.
	 */
	private static Intent launcherIntent;

	/**
	 * Class names of launcher activities, filled once and then only read.
	 */
	private static List<String> launcherActivityNames;

	private static List<ResolveInfo> launcherActivities;

	/**
	 * 判定指定的Activity是否Launcher
	 * 
	 * @param context
	 * @param activityName
	 * @return
	 */
	public static final boolean isLauncherActivity(Context context,
			String activityName) {

		// Rebuilt only while either cache is null, so activities installed after the first call
		// are not seen.
		if (null == launcherActivityNames || null == launcherActivities) {
			launcherIntent = new Intent(Intent.ACTION_MAIN).addCategory(
					Intent.CATEGORY_LAUNCHER);

			launcherActivityNames = new ArrayList<String>();
			launcherActivities = new ArrayList<ResolveInfo>();

			launcherActivities.addAll(context.getPackageManager()
					.queryIntentActivities(launcherIntent, 0));

			for (ResolveInfo launcherInfo : launcherActivities) {
				// Only the activity class name is stored, so a match ignores which package the
				// activity belongs to.
				if (launcherInfo.activityInfo.name != null) {
					launcherActivityNames.add(launcherInfo.activityInfo.name);
				}
			}
		}

		// Comparison is by exact string equality against the stored class names.
		return launcherActivityNames.contains(activityName);
	}
}
