package com.obtania.task.view.settings;

import com.obtania.util.NumberParser;
import com.obtania.widget.InputCallback;

/**
 * Parses the entered text as seconds and updates the interval row.
 */
final class IntervalInputCallback implements InputCallback {
	IntervalInputCallback(IntervalTaskView edit) {
		this.editor = edit;
	}

	@Override
	public final void onInput(String s) {
		editor.intervalMinutes = NumberParser.parseInt(s);
		editor.showInterval(editor.intervalMinutes);
	}

	final IntervalTaskView editor;
}
