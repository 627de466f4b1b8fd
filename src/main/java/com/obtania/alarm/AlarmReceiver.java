/*
 * Main alarm handler. It checks that the stored next task still exists and, unless forceRun is
 * set, that the alarm falls inside its time window, then wakes the CPU and starts RunTaskService.
 * COUNTDOWN and ONCE tasks are disabled and announced with TASK_CLOSE. The skip flag is then
 * cleared, AlarmScheduler arms the following alarm, and TASK_DONE carries the computed next time.
 */
package com.obtania.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.obtania.scheduler.TaskSkipStore;
import com.obtania.service.RunTaskService;
import com.obtania.task.model.Task;
import com.obtania.task.store.TaskStore;
import com.obtania.timedo.util.CpuWakeLock;

public class AlarmReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d("Alarm", "arriveAlarm");
		boolean forceRun = intent.getBooleanExtra("forceRun", false);

		TaskStore store = new TaskStore(context);

		String nextTaskId = store.getNextTaskId();
		if (nextTaskId == null) {
			return;
		}
		Task task = store.getTask(nextTaskId);

		// A deleted task still triggers a reschedule, so the alarm moves to whichever task the
		// store picks next.
		if (task == null) {
			Log.v("task", "has been deleted");
			AlarmScheduler.schedule(context);
			return;
		}
		if (forceRun == false) {
			// Skip alarms more than 30 minutes late or more than 10 minutes early
			long now = System.currentTimeMillis();
			if ((now > task.getNextTime() + 1800000L)
					&& (task.getNextTime() != 0L)) {
				Log.v("TIMEDO", "Ignoring stale alarm");

				store.rescheduleGroup();

				AlarmScheduler.schedule(context);
				return;
			}

			// Example: for a task at 10:00, an alarm at 09:52 gives 10:02, which is not before
			// 10:00, so it runs; an alarm at 09:45 is ignored without rescheduling.
			if (now + 600000L < task.getNextTime()) {
				Log.v("TIMEDO", "Ignoring future alarm");
				return;
			}
		}

		CpuWakeLock.acquire(context, RunTaskService.class.getName(), 1);

		Intent runIntent = new Intent();
		runIntent.setClass(context, RunTaskService.class);
		runIntent.putExtra("com.obtania.runtask.fatherId", nextTaskId);
		runIntent.putExtra("com.obtania.runtask.forceRun", forceRun);
		context.startService(runIntent);

		if ((task.getCircleType().equals("COUNTDOWN"))
				|| (task.getCircleType().equals("ONCE"))) {
			store.setAvailable(nextTaskId, false);

			Intent taskCloseIntent = new Intent(
					"com.obtania.action.TASK_CLOSE");

			taskCloseIntent.putExtra("id", nextTaskId);
			context.sendBroadcast(taskCloseIntent);
		}

		// Computed after the run service is started and before AlarmScheduler.schedule reads the
		// store's next task.
		long nextTime = store.computeNextTime(nextTaskId);

		TaskSkipStore.setTaskSkip(context, nextTaskId, false, 0L);

		AlarmScheduler.schedule(context);

		Intent taskDoneIntent = new Intent("com.obtania.action.TASK_DONE");
		taskDoneIntent.putExtra("id", nextTaskId);
		taskDoneIntent.putExtra("nextTime", nextTime);
		context.sendBroadcast(taskDoneIntent);
	}
}
