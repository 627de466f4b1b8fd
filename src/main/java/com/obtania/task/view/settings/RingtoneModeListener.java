/*
 * Stores a new mode choice in RingtoneOption and redraws the value row for it.
 */
package com.obtania.task.view.settings;

import com.obtania.widget.IntCallback;

final class RingtoneModeListener implements IntCallback {
final RingtoneOption owner;

	@Override
	public final void onValue(int mode) {
		owner.mode = mode;
		owner.refreshSummary();
	}

	RingtoneModeListener(RingtoneOption owner) {
		this.owner = owner;
	}

}
