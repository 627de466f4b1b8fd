/*
 * Stores a new mode choice in FileOption and redraws the path row to match.
 */
package com.obtania.task.view.settings;

import com.obtania.widget.IntCallback;

final class FileModeListener implements IntCallback {
final FileOption owner;

	@Override
	public final void onValue(int mode) {
		owner.mode = mode;
		owner.refreshSummary();
	}

	FileModeListener(FileOption owner) {
		this.owner = owner;
	}

}
