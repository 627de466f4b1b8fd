/*
 * Stores the message dialog's entry on the SMS setting and redraws its row; empty text is refused
 * only at save.
 */
package com.obtania.task.view.settings;

import com.obtania.widget.InputCallback;

final class SmsTextCallback implements InputCallback {
	final ContactListSettingView owner;

	SmsTextCallback(ContactListSettingView owner) {
		this.owner = owner;
	}

	@Override
	public final void onInput(String text) {
		owner.text = text;
		owner.showText();
	}
}
