/*
 * Parses the entered text into the owner's minutes, then displays it through showMinutes, which
 * warns above 600.
 */
package com.obtania.task.view.settings;

import com.obtania.util.NumberParser;
import com.obtania.widget.InputCallback;

final class DurationCallback implements InputCallback {
	final DurationSetting owner;

	DurationCallback(DurationSetting owner) {
		this.owner = owner;
	}

	@Override
	public final void onInput(String input) {
		this.owner.minutes = NumberParser.parseInt(input);
		this.owner.showMinutes(this.owner.minutes);
	}
}
