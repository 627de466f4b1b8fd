/*
 * Click handler that opens the TaskException screen from TaskSettings through
 * startActivityForResult with request code 4, which differs from the code 1 used for CycleType.
 */
package com.obtania.task.view;

import android.content.Intent;
import android.view.View;

import com.obtania.task.view.exception.TaskException;

final class TaskSettingsExceptionListener implements View.OnClickListener
{

	final TaskSettings settings;

	TaskSettingsExceptionListener(TaskSettings settings)
	{
		this.settings = settings;
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(settings, TaskException.class);
		settings.startActivityForResult(intent, 4);
	}
}
