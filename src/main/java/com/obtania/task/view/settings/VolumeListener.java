/*
 * Copies the index chosen in the volume choice row into the media editor's volume, the third saved
 * list entry.
 */
package com.obtania.task.view.settings;

import com.obtania.widget.IntCallback;

final class VolumeListener implements IntCallback {
	VolumeListener(MediaTaskView edit) {
		this.editor = edit;
	}

	@Override
	public final void onValue(int i) {
		editor.volume = i;
	}

	final MediaTaskView editor;
}
