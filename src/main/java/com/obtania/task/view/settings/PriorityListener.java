/*
 * Copies the chosen priority index into the media editor's priority, the ninth saved list entry.
 */
package com.obtania.task.view.settings;

import com.obtania.widget.IntCallback;

final class PriorityListener implements IntCallback {
	PriorityListener(MediaTaskView edit) {
		this.editor = edit;
	}

	@Override
	public final void onValue(int i) {
		editor.priority = i;
	}

	final MediaTaskView editor;
}
