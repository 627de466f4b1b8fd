/*
 * Click handler that opens a text InputDialog for a custom task name, prefilled with the name
 * item's current secondary parameter and showing the custom-name hint. The entered text goes to
 * TaskSettingsNameCallback. The dialog's image button is wired to
 * TaskSettingsNameFromStepsListener before the dialog is shown.
 */
package com.obtania.task.view;

import android.text.InputType;
import android.view.View;

import com.obtania.R;
import com.obtania.widget.InputDialog;

final class TaskSettingsNameListener implements View.OnClickListener
{

	final TaskSettings settings;

	TaskSettingsNameListener(TaskSettings settings)
	{
		this.settings = settings;
	}

	@Override
	public final void onClick(View v)
	{
		InputDialog dialog;
		dialog = new InputDialog(settings, InputType.TYPE_CLASS_TEXT
				| InputType.TYPE_TEXT_FLAG_AUTO_CORRECT,
				1, settings
						.getString(R.string.custom_name_hint),
				settings.nameItem.getSecondaryParameter().toString(),
				new TaskSettingsNameCallback(this), R.drawable.keyboard,
				null);
		dialog.setImageButtonListener(new TaskSettingsNameFromStepsListener(this,
				dialog));
		dialog.show();
	}

}
