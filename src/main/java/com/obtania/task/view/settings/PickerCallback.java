/*
 * Writes the picked value to fixedValue when the owner's mode is 0, and to delayValue for any
 * other mode.
 */
package com.obtania.task.view.settings;

import com.obtania.widget.IntCallback;

final class PickerCallback implements IntCallback {
	final ContactSettingView owner;

	PickerCallback(ContactSettingView owner) {
		this.owner = owner;
	}

	@Override
	public final void onValue(int value) {
		if (this.owner.mode == 0) {
			this.owner.fixedValue = value;
		} else {
			this.owner.delayValue = value;
		}
	}
}
