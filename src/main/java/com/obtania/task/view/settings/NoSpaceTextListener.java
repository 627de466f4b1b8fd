package com.obtania.task.view.settings;

import com.obtania.widget.InputCallback;

/**
 * Takes the phone number typed in ContactTaskView's dialog, without its spaces.
 */
final class NoSpaceTextListener implements InputCallback {
	final ContactTaskView editor;

	NoSpaceTextListener(ContactTaskView editor) {
		this.editor = editor;
	}

	@Override
	public final void onInput(String text) {
		// Spaces are stripped from non-empty input. Null or empty input is kept unchanged.
		this.editor.contact = ((text != null) && (!text.equals("")) ? text.replace(" ", "") : text);
		this.editor.showContact(this.editor.contact);
	}
}
