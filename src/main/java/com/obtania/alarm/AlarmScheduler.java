/*
 * Arms or clears the two alarms for the store's next task: the run alarm to AlarmReceiver and an
 * optional warning alarm to AlarmAlertBeforeExecuteReceiver. With no next task, both alarms are
 * cancelled and the daemon is stopped. Otherwise the daemon notification shows the task.
 */
package com.obtania.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.obtania.database.DaemonController;
import com.obtania.scheduler.ConfigStore;
import com.obtania.task.model.TaskRecord;
import com.obtania.task.store.TaskStore;

import java.text.DateFormat;

public final class AlarmScheduler {
	public static void schedule(Context context) {
		AlarmManager alarmManager = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		TaskStore store = new TaskStore(context);

		// Both PendingIntents use request code 0 but target different receivers, so they stay
		// distinct, and setting or cancelling with one replaces or removes only the earlier alarm
		// of its own kind.
		PendingIntent alarmReceiverIntent = PendingIntent.getBroadcast(context,
				0, new Intent(context, AlarmReceiver.class),
				PendingIntent.FLAG_CANCEL_CURRENT);
		PendingIntent alertBeforeExecuteReceiverIntent = PendingIntent
				.getBroadcast(context, 0, new Intent(context,
						AlarmAlertBeforeExecuteReceiver.class), 0);
		if (!store.refreshNextTask()) {
			alarmManager.cancel(alarmReceiverIntent);
			alarmManager.cancel(alertBeforeExecuteReceiverIntent);
			DaemonController.getInstance().stopDaemon(context);
		} else {
			TaskRecord task = store.getTaskBrief(store.getNextTaskId());

			DaemonController.getInstance().showTaskNotice(context, task);
			Log.d("TimeDo time", ""
					+ DateFormat.getTimeInstance().format(
							Long.valueOf(store.getNextTaskTime())));
			Log.d("TimeDo ", ""
					+ (store.getNextTaskTime() - System.currentTimeMillis()));
			// Converts milliseconds to hours by integer division; for example, 7,200,000 gives 2.
			Log.d("TimeDo hour", ""
					+ (store.getNextTaskTime() - System.currentTimeMillis())
					/ 60L / 60L / 1000L);
			alarmManager.set(
					AlarmManager.RTC_WAKEUP, 
					store.getNextTaskTime(),
					alarmReceiverIntent);

			int pre = ConfigStore.getAlertBeforeExecuteSeconds(context);
			if (pre != 0) {
				// Converts seconds to milliseconds in long arithmetic; a 60-second setting fires
				// the warning one minute before the task.
				alarmManager.set(
						AlarmManager.RTC_WAKEUP,
						store.getNextTaskTime() - pre * 1000L,
						alertBeforeExecuteReceiverIntent);
			} else {
				alarmManager.cancel(alertBeforeExecuteReceiverIntent);
			}
		}
	}
}
