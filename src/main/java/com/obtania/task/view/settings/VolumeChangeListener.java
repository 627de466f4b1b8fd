/*
 * Handles a new stream choice. Picking a different stream drops the restored level, so the slider
 * shows that stream's current system volume.
 */
package com.obtania.task.view.settings;

import com.obtania.widget.IntCallback;

final class VolumeChangeListener implements IntCallback {
final VolumeOption owner;

	@Override
	public final void onValue(int newStreamIndex) {
		if (owner.streamType != newStreamIndex) owner.pendingVolume = -1;
		owner.streamType = newStreamIndex;
		owner.applyVolume();
	}

	VolumeChangeListener(VolumeOption owner) {
		this.owner = owner;
	}

}
