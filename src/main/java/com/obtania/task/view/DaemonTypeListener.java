/*
 * Saves the chosen daemon type to the multi-process config preferences, then always stops the
 * running daemon; types 0 and 1 also reschedule alarms afterwards.
 */
package com.obtania.task.view;

import android.content.Context;
import android.content.SharedPreferences;

import com.obtania.alarm.AlarmScheduler;
import com.obtania.database.DaemonController;
import com.obtania.widget.IntCallback;

final class DaemonTypeListener implements IntCallback {

	final TimerAndroidConfig config;
	
	DaemonTypeListener(TimerAndroidConfig config) {
		this.config = config;
	}

	@Override
	public final void onValue(int value) {
		SharedPreferences prefs = config.getSharedPreferences("SHARE_PRE_CONFIG_TITLE", Context.MODE_MULTI_PROCESS);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("SHARE_PRE_CONFIG_DAEMON_TYPE", value);
		// commit writes synchronously, so the new type is on disk before stopDaemon and schedule
		// run.
		editor.commit();
		switch(value) {
		case 0:
		case 1:
			DaemonController.getInstance().stopDaemon(config);
			AlarmScheduler.schedule(config);
			break;
		default:
			DaemonController.getInstance().stopDaemon(config);
			break;
		}
	
	}

}
