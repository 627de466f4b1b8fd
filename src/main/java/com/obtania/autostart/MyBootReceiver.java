package com.obtania.autostart;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obtania.alarm.AlarmScheduler;
import com.obtania.task.store.TaskStore;

/**
 * Alarms do not survive a reboot: at boot, re-time the groups and arm the next one, as Main does
 * when it starts.
 */
public class MyBootReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		new TaskStore(context).rescheduleGroup();
		AlarmScheduler.schedule(context);
	}
}
