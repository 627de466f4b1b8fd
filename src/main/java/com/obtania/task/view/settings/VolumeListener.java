package com.obtania.task.view.settings;

import com.obtania.widget.IntCallback;

/**
 * Stores the volumeSelector index; saved as entry 2 of the list.
 */
final class VolumeListener implements IntCallback {
	VolumeListener(MediaTaskView editeditor) {
		this.editor = editeditor;
	}

	@Override
	public final void onValue(int i) {
		editor.volume = i;
	}

	final MediaTaskView editor;
}
