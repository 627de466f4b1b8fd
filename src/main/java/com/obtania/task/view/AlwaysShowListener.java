/*
 * Persists the always-show switch, then schedules alarms when it is turned on or stops the daemon
 * when it is turned off.
 */
package com.obtania.task.view;

import android.content.SharedPreferences;

import com.obtania.alarm.AlarmScheduler;
import com.obtania.database.DaemonController;
import com.obtania.widget.BooleanCallback;

final class AlwaysShowListener implements BooleanCallback {

	final TimerAndroidConfig config;

	AlwaysShowListener(TimerAndroidConfig config) {
		this.config = config;
	}
	
	@Override
	public final void onChanged(boolean checked) {
		// Writes through the activity's prefs field, which onCreate opens on the config file.
		SharedPreferences.Editor editor = config.prefs.edit();
		editor.putBoolean("SHARE_PRE_CONFIG_NOTI_NEXT_TASK_ALWAYS_SHOW", checked);
		editor.commit();
		if(checked) {
			AlarmScheduler.schedule(config);
		} else {
			DaemonController.getInstance().stopDaemon(config);
		}
	}
}
