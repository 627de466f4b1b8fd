/*
 * Fills the name dialog with the step labels joined by "-", so labels A and B give "A-B". With no
 * steps it shows a warning toast and leaves the input unchanged.
 */
package com.obtania.task.view;

import android.view.View;
import android.widget.Toast;

import com.obtania.R;
import com.obtania.widget.InputDialog;

final class TaskSettingsNameFromStepsListener implements View.OnClickListener
{

	final TaskSettingsNameListener owner;

	private final InputDialog dialog;

	TaskSettingsNameFromStepsListener(TaskSettingsNameListener owner,
			InputDialog dialog)
	{
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v)
	{
		if (owner.settings.taskItems.size() != 0) {
			String customName = "";
			for (int i = 0; i < owner.settings.taskItems.size(); i++) {
				// The separator goes only between labels, never before the first.
				if (i != 0) {
					customName += "-";
				}
				customName += owner.settings.taskItems.get(i).getLabel();
			}
			dialog.setInputText(customName);
		}
		else {
			Toast.makeText(owner.settings, R.string.custom_name_null_warning,
					Toast.LENGTH_LONG).show();
		}
	}

}
