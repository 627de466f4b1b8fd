/*
 * Click handler that opens the CycleType screen from TaskSettings through startActivityForResult
 * with request code 1.
 */
package com.obtania.task.view;

import android.content.Intent;
import android.view.View;

import com.obtania.task.view.circletype.CycleType;

final class TaskSettingsCycleListener implements View.OnClickListener
{

	final TaskSettings settings;

	TaskSettingsCycleListener(TaskSettings settings)
	{
		this.settings = settings;
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(settings, CycleType.class);
		settings.startActivityForResult(intent, 1);
	}

}
