/*
 * Opens a multi-line input dialog prefilled with the current note. The entered text goes to
 * NoteInputCallback, which reaches the media editor through this listener.
 */
package com.obtania.task.view.settings;

import android.view.View;

import com.obtania.timedo.R;
import com.obtania.widget.InputDialog;

final class NoteClickListener implements android.view.View.OnClickListener {
	NoteClickListener(MediaTaskView edit) {
		this.editor = edit;
	}

	@Override
	public final void onClick(View view) {
		new InputDialog(editor.activity, 180289, 4,
				editor.activity.getString(R.string.task_note), editor.note,
				new NoteInputCallback(this)).show();
	}

	final MediaTaskView editor;
}
