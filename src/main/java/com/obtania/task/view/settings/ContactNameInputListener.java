/*
 * Strips spaces from the contact text entered for a DelayedContactView, stores it as the contact
 * and refreshes the contact row.
 */
package com.obtania.task.view.settings;

import com.obtania.widget.InputCallback;

final class ContactNameInputListener implements InputCallback {
	final DelayedContactView delayedContactView;
	ContactNameInputListener(DelayedContactView delayedContactView) {
		this.delayedContactView=delayedContactView;
	}
	@Override
	public void onInput(String inputValue) {
		// Null and empty input pass through unchanged; "555 1234" becomes "5551234".
		delayedContactView.contact=inputValue==null || inputValue.equals("") ? inputValue : 
			inputValue.replace(" ", "");
		delayedContactView.updateContactText();
	}
}
