/*
 * Receives task-done broadcasts. It refreshes the next-task panel, writes the broadcast's next
 * time into the matching row and clears any skip flag for that task.
 */
package com.obtania;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obtania.scheduler.TaskSkipStore;

final class TaskDoneReceiver extends BroadcastReceiver {
	final Main activity;

	TaskDoneReceiver(Main parent) {
		this.activity = parent;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (this.activity.nextTaskPanel != null) {
			this.activity.nextTaskPanel.refresh();
		}
		final String id = intent.getStringExtra("id");
		// A missing extra gives 0, the value rows use for "no next time".
		final long nextTime = intent.getLongExtra("nextTime", 0);
		this.activity.taskAdapter.updateNextTime(id, nextTime);
		TaskSkipStore.setTaskSkip(this.activity, id, false, 0);
	}
}
