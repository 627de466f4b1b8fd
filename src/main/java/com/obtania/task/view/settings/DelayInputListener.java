/*
 * Parses the delay dialog's text into DelayedContactView.delaySeconds and then refreshes the delay
 * row.
 */
package com.obtania.task.view.settings;

import com.obtania.util.NumberParser;
import com.obtania.widget.InputCallback;

final class DelayInputListener implements InputCallback {
	final DelayedContactView delayedContactView;
	DelayInputListener(DelayedContactView delayedContactView) {
		this.delayedContactView=delayedContactView;
	}
	@Override
	public void onInput(String inputValue) {
		delayedContactView.delaySeconds=NumberParser.parseInt(inputValue);
		// The refresh comes after storing, so the row shows the new number.
		delayedContactView.updateDelayText();
	}
}
