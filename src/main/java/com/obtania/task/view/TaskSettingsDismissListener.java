/*
 * Click handler that only cancels the given dialog and leaves TaskSettings open, unlike
 * TaskSettingsCancelDialogListener.
 */
package com.obtania.task.view;

import android.view.View;

import com.obtania.widget.CustomDialog;

final class TaskSettingsDismissListener implements View.OnClickListener
{

	final TaskSettings settings;

	private final CustomDialog dialog;

	TaskSettingsDismissListener(TaskSettings settings, CustomDialog dialog)
	{
		this.settings = settings;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v)
	{
		dialog.cancel();
	}

}
