/*
 * Flips the "available" flag of the task at one adapter row when its toggle is clicked. The new
 * value is written both into the row's map and through the adapter's TaskStore. Then the store
 * recomputes nextTime, activeId is re-read and the list is redrawn. Afterwards alarms are
 * rescheduled, the task's skip state is cleared, and the adapter's listener, if one is set, is
 * told.
 */
package com.obtania.task.view.list;

import android.view.View;

import com.obtania.alarm.AlarmScheduler;
import com.obtania.scheduler.TaskSkipStore;

final class ToggleClickListener implements View.OnClickListener {
	final TaskListAdapter adapter;
	/**
	 * Adapter row, resolved through getItemAt each time the click is handled.
	 */
	private final int position;

	ToggleClickListener(TaskListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public final void onClick(View v) {
		Boolean value = (Boolean) this.adapter.getItemAt(this.position).get("available");
		this.adapter.getItemAt(this.position).put("available", Boolean.valueOf(value.booleanValue() ? false : true));
		this.adapter.store.setAvailable((String) this.adapter.getItemAt(this.position).get("id"),
				value.booleanValue() ? false : true);
		long nextTime = this.adapter.store.computeNextTime((String) this.adapter.getItemAt(this.position).get("id"));
		this.adapter.getItemAt(this.position).put("nextTime", Long.valueOf(nextTime));
		this.adapter.activeId = this.adapter.store.queryNextTaskId();
		this.adapter.notifyDataSetChanged();
		AlarmScheduler.schedule(this.adapter.context);
		TaskSkipStore.setTaskSkip(this.adapter.context, (String) this.adapter.getItemAt(this.position).get("id"), false,
				0L);
		if (this.adapter.listener != null)
			this.adapter.listener.onChanged();
	}
}
