/*
 * Copies the index chosen in the repeat-count choice row into the media editor's repeatCount.
 */
package com.obtania.task.view.settings;

import com.obtania.widget.IntCallback;

final class RepeatListener implements IntCallback {
	RepeatListener(MediaTaskView edit) {
		this.editor = edit;
	}

	@Override
	public final void onValue(int i) {
		editor.repeatCount = i;
	}

	final MediaTaskView editor;
}
