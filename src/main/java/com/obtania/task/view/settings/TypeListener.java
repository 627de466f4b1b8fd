/*
 * Stores the chosen source type and redraws the source row, so its label and value follow the new
 * type.
 */
package com.obtania.task.view.settings;

import com.obtania.widget.IntCallback;

final class TypeListener implements IntCallback {
	TypeListener(MediaTaskView edit) {
		this.editor = edit;
	}

	@Override
	public final void onValue(int i) {
		editor.type = i;
		editor.refreshSummary();
	}

	final MediaTaskView editor;
}
