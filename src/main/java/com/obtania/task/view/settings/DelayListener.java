/*
 * Copies the index chosen in the delay choice row into the media editor's delay, the fifth saved
 * list parameter.
 */
package com.obtania.task.view.settings;

import com.obtania.widget.IntCallback;

final class DelayListener implements IntCallback {
	DelayListener(MediaTaskView edit) {
		this.editor = edit;
	}

	@Override
	public final void onValue(int i) {
		editor.delay = i;
	}

	final MediaTaskView editor;
}
