package com.obtania.task.view.settings;

import android.text.InputType;
import android.view.View;

import com.obtania.timedo.R;
import com.obtania.widget.InputDialog;

/**
 * Opens a dialog prefilled with the current seconds as text; the reference is kept in
 * intervalDialog.
 */
final class IntervalClickListener implements View.OnClickListener {
	IntervalClickListener(IntervalTaskView edit) {
		this.editor = edit;
	}

	@Override
	public final void onClick(View view) {
		editor.intervalDialog = new InputDialog(editor.activity, InputType.TYPE_CLASS_NUMBER,
				1,
				editor.activity.getString(R.string.task_interval),
				editor.intervalSeconds + "",
				new IntervalInputCallback(editor));
		editor.intervalDialog.show();
	}

	final IntervalTaskView editor;
}
