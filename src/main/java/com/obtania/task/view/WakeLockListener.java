/*
 * Saves the selected wake-lock choice index as is in the multi-process config preferences, without
 * remapping it and without rescheduling or touching the daemon.
 */
package com.obtania.task.view;

import android.content.Context;
import android.content.SharedPreferences;

import com.obtania.widget.IntCallback;

final class WakeLockListener implements IntCallback {

	final TimerAndroidConfig config;
	
	WakeLockListener(TimerAndroidConfig config) {
		this.config = config;
	}
	
	@Override
	public final void onValue(int value) {
		SharedPreferences prefs = config.getSharedPreferences("SHARE_PRE_CONFIG_TITLE", Context.MODE_MULTI_PROCESS);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("SHARE_PRE_CONFIG_WAKE_LOCK_TYPE", value);
		editor.commit();
	}
}
