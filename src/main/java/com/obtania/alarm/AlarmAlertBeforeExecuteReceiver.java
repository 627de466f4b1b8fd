/*
 * Receives the early-warning alarm that AlarmScheduler sets ahead of the next task. Unless the
 * task is gone or the alarm is stale, it holds a CPU wake lock and starts
 * AlertBeforeExecuteService with the task id.
 */
package com.obtania.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.obtania.service.AlertBeforeExecuteService;
import com.obtania.task.model.TaskRecord;
import com.obtania.task.store.TaskStore;
import com.obtania.timedo.util.CpuWakeLock;

public class AlarmAlertBeforeExecuteReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		TaskStore store = new TaskStore(context);

		String nextTaskId = store.getNextTaskId();

		TaskRecord nextTask = store.getTaskBrief(nextTaskId);

		if (nextTask == null) {
			Log.v("task", "has been deleted");
			return;
		}

		// Skip alarms that arrive more than 30 minutes late
		long now = System.currentTimeMillis();
		// A task time of zero disables the lateness check; otherwise an alarm arriving more than
		// 1,800,000 ms (30 minutes) after the task time is dropped.
		if ((now > nextTask.getTime() + 1800000L)
				&& (nextTask.getTime() != 0L)) {
			Log.v("TIMERANDROID", "Ignoring stale alarm");
			return;
		}

		CpuWakeLock.acquire(context, AlertBeforeExecuteService.class.getName(), 2);

		Intent alertIntent = new Intent();
		alertIntent.setClass(context, AlertBeforeExecuteService.class);
		alertIntent.putExtra("com.obtania.runtask.fatherId", nextTaskId);
		context.startService(alertIntent);
	}
}
