/*
 * Opens a URL input dialog prefilled with the current URL and keeps it in urlDialog. The entered
 * text goes to UrlInputCallback.
 */
package com.obtania.task.view.settings;

import android.view.View;

import com.obtania.timedo.R;
import com.obtania.widget.InputDialog;

final class UrlClickListener implements View.OnClickListener {
	UrlClickListener(UrlTaskView edit) {
		this.editor = edit;
	}

	@Override
	public final void onClick(View view) {
		editor.urlDialog = new InputDialog(editor.activity,
				32785,
                3,
				editor.activity.getString(R.string.task_url), editor.url,
				new UrlInputCallback(editor));
		editor.urlDialog.show();
	}

	final UrlTaskView editor;
}
