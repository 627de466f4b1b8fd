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
		editor.intervalSeconds = NumberParser.parseInt(s);
		editor.showInterval(editor.intervalSeconds);
	}

	final IntervalTaskView editor;
}
