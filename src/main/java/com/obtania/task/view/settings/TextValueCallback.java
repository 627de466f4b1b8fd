/*
 * Removes every space from non-empty input, so "555 12 34" becomes "5551234"; null or "" passes
 * through unchanged before updateContactText.
 */
package com.obtania.task.view.settings;

import com.obtania.widget.InputCallback;

final class TextValueCallback implements InputCallback {
	final ContactSettingView owner;

	TextValueCallback(ContactSettingView owner) {
		this.owner = owner;
	}

	@Override
	public final void onInput(String text) {
		this.owner.contact = ((text != null) && (!text.equals("")) ? text.replace(" ", "") : text);

		this.owner.updateContactText();
	}
}
