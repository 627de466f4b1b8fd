/*
 * Handles the popup's done/undone item for the selected task and toggles its skip state. It relies
 * on selectedTaskId being set, which the item click does before the popup is shown.
 */
package com.obtania;

import android.view.View;

import com.obtania.alarm.AlarmScheduler;
import com.obtania.scheduler.TaskSkipStore;
import com.obtania.task.model.Task;
import com.obtania.task.store.TaskStore;

final class TaskDoneClickListener implements View.OnClickListener {
	final Main activity;

	TaskDoneClickListener(Main parent) {
		this.activity = parent;
	}

	@Override
	public final void onClick(View v) {
		long nextTime = 0;

		TaskStore store = new TaskStore(this.activity);
		Task task = store.getTask(this.activity.selectedTaskId);
		nextTime = task.getNextTime();
		long newNextTime = 0;

		// An already skipped task has its next time recomputed, which undoes the skip. Otherwise
		// the task is advanced past its current next time.
		if (TaskSkipStore.isTaskSkipped(activity, this.activity.selectedTaskId)) {
			newNextTime = store
					.computeNextTime(this.activity.selectedTaskId);
		} else {
			newNextTime = store.advanceTask(
					this.activity.selectedTaskId, nextTime);
		}
		AlarmScheduler.schedule(this.activity);
		this.activity.taskAdapter.updateNextTime(
				this.activity.selectedTaskId,
				newNextTime);
		// A new next time of 0 means there is none, and the skip flag is then left as it is.
		// Otherwise the flag is flipped and saved with the next time from before the change.
		if (newNextTime != 0) {
			TaskSkipStore.setTaskSkip(
					this.activity,
					this.activity.selectedTaskId,
					!TaskSkipStore.isTaskSkipped(activity,
							this.activity.selectedTaskId), nextTime);
		}

		if (this.activity.nextTaskPanel != null) {
			this.activity.nextTaskPanel.refresh();
		}

		if (this.activity.popupMenu != null && this.activity.popupMenu.isShowing()) {
			this.activity.popupMenu.dismiss();
		}
	}
}
