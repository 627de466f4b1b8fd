/*
 * Click handler that cancels the given dialog and then finishes the TaskSettings screen, so this
 * button closes both the dialog and the screen.
 */
package com.obtania.task.view;

import android.view.View;

import com.obtania.widget.CustomDialog;

final class TaskSettingsCancelDialogListener implements View.OnClickListener
{

	final TaskSettings settings;

	private final CustomDialog dialog;

	TaskSettingsCancelDialogListener(TaskSettings settings, CustomDialog dialog)
	{
		this.settings = settings;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v)
	{
		dialog.cancel();
		settings.finish();
	}

}
