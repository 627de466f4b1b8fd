/*
 * Copies the switch's new state into DelayedContactView.enabled; nothing else is refreshed, and
 * validateAndSave reads the flag.
 */
package com.obtania.task.view.settings;

import com.obtania.widget.BooleanCallback;

final class EnabledToggleListener implements BooleanCallback {
	final DelayedContactView delayedContactView;
	EnabledToggleListener(DelayedContactView delayedContactView) {
		this.delayedContactView=delayedContactView;
	}
	@Override
	public void onChanged(boolean newValue) {
		delayedContactView.enabled=newValue;
	}
}
