/*
 * Stores the picked option in the owner, which validateAndSave later saves as its one parameter.
 */
package com.obtania.task.view.settings;

import com.obtania.widget.IntCallback;

final class ChoiceCallback implements IntCallback {
	final IgnoreAppSetting owner;

	ChoiceCallback(IgnoreAppSetting owner) {
		this.owner = owner;
	}

	@Override
	public final void onValue(int value) {
		this.owner.selectedOption = value;
	}
}
