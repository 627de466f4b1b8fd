/*
 * Maps the loop checkbox to 1 or 0 in the media editor's repeat field, the eighth saved list
 * entry.
 */
package com.obtania.task.view.settings;

import com.obtania.widget.BooleanCallback;

final class RepeatToggleListener implements BooleanCallback {
	RepeatToggleListener(MediaTaskView edit) {
		this.editor = edit;
	}

	@Override
	public final void onChanged(boolean flag) {
		editor.repeat = flag ? 1 : 0;
	}

	final MediaTaskView editor;
}
