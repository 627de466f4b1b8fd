/*
 * Maps the silent checkbox to 1 or 0 in the media editor's silent field, the seventh saved list
 * entry.
 */
package com.obtania.task.view.settings;

import com.obtania.widget.BooleanCallback;

final class SilentToggleListener implements BooleanCallback {
	SilentToggleListener(MediaTaskView edit) {
		this.editor = edit;
	}

	@Override
	public final void onChanged(boolean flag) {
		editor.silent = flag ? 1 : 0;
	}

	final MediaTaskView editor;
}
