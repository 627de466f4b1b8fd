/*
 * Change callback for the task adapter that refreshes the main activity's next-task panel whenever
 * the list changes, and skips the refresh if there is no panel.
 */
package com.obtania;

import com.obtania.task.view.list.ChangeListener;

final class NextTaskPanelListener implements ChangeListener {
	final Main activity;

	NextTaskPanelListener(Main parent) {
		this.activity = parent;
	}

	@Override
	public final void onChanged() {
		if (this.activity.nextTaskPanel != null) {
			this.activity.nextTaskPanel.refresh();
		}
	}
}
