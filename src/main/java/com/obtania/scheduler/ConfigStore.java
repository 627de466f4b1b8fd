/*
 * Reads user settings from the "SHARE_PRE_CONFIG_TITLE" preferences, opened in multi-process mode
 * so each call re-reads values another process may have written. Missing keys fall back to 0,
 * except the notification type, which defaults to 4.
 */
package com.obtania.scheduler;

import android.content.Context;
import android.content.SharedPreferences;

public final class ConfigStore {
	public static final int getWakeLockType(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("SHARE_PRE_CONFIG_TITLE", Context.MODE_MULTI_PROCESS);
		int type = prefs.getInt("SHARE_PRE_CONFIG_WAKE_LOCK_TYPE", 0);
		return type;
	}

	public static final int getAlertBeforeExecuteSeconds(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("SHARE_PRE_CONFIG_TITLE", Context.MODE_MULTI_PROCESS);
		// A value of 0 means no early warning, and AlarmScheduler then cancels that alarm.
		return prefs.getInt("SHARE_PRE_CONFIG_ALERT_BEFORE_EXECUTE", 0);
	}
	
	public static final int getNotiType(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("SHARE_PRE_CONFIG_TITLE", Context.MODE_MULTI_PROCESS);
		int type = prefs.getInt("SHARE_PRE_CONFIG_NOTI_TYPE", 4);
		return type;
	}
	
	public static final int getSortType(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("SHARE_PRE_CONFIG_TITLE", Context.MODE_MULTI_PROCESS);
		int type = prefs.getInt("SHARE_PRE_CONFIG_SORT_TYPE",0);
		return type;
	}
}
