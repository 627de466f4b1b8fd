/*
 * Copies the index chosen in the repeat-count choice row into the interval editor's countIndex,
 * which validateAndSave later saves.
 */
package com.obtania.task.view.settings;

import com.obtania.widget.IntCallback;

final class CountListener implements IntCallback {
	CountListener(IntervalTaskView edit) {
		this.editor = edit;
	}

	@Override
	public final void onValue(int i) {
		editor.countIndex = i;
	}

	final IntervalTaskView editor;
}
