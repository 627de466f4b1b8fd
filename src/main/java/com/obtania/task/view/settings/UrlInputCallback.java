package com.obtania.task.view.settings;

import com.obtania.widget.InputCallback;

final class UrlInputCallback implements InputCallback {
	UrlInputCallback(UrlTaskView edit) {
		this.editor = edit;
	}

	@Override
	public final void onInput(String s) {
		// Add a scheme when the input has none
		if (s != null && !s.equals("") && !s.startsWith("http://")
				&& !s.startsWith("https://") && !s.contains("//")) {
			s = "http://" + s;
		}
		// Null or empty input is stored unchanged, and validateAndSave then refuses it.
		editor.url = s;
		editor.showUrl(editor.url);
	}

	final UrlTaskView editor;
}
