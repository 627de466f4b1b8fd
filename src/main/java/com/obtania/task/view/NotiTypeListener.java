/*
 * Stores the chosen notification type index unchanged in the multi-process config preferences;
 * unlike the daemon and alert-before listeners it triggers no rescheduling.
 */
package com.obtania.task.view;

import android.content.Context;
import android.content.SharedPreferences;

import com.obtania.widget.IntCallback;

final class NotiTypeListener implements IntCallback {

	final TimerAndroidConfig config;
	
	NotiTypeListener(TimerAndroidConfig config) {
		this.config = config;
	}

	@Override
	public final void onValue(int value) {
		SharedPreferences prefs = config.getSharedPreferences("SHARE_PRE_CONFIG_TITLE", Context.MODE_MULTI_PROCESS);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("SHARE_PRE_CONFIG_NOTI_TYPE", value);
		editor.commit();
	}

}
