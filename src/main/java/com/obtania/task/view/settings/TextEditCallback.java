/*
 * Stores the entered text as the ContactSettingView message, reached through the click listener's
 * owner, then refreshes its display.
 */
package com.obtania.task.view.settings;

import com.obtania.widget.InputCallback;

final class TextEditCallback implements InputCallback {
	final TextEditClickListener owner;

	TextEditCallback(TextEditClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onInput(String text) {
		this.owner.owner.message = text;
		this.owner.owner.updateMessageText();
	}
}
