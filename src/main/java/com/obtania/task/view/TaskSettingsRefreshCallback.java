/*
 * Time-change callback that makes TaskSettings run refreshSchedule whenever a time input reports
 * an update.
 */
package com.obtania.task.view;

import com.obtania.widget.TimeChangedListener;

final class TaskSettingsRefreshCallback implements TimeChangedListener
{

	final TaskSettings settings;

	TaskSettingsRefreshCallback(TaskSettings settings)
	{
		this.settings = settings;
	}

	@Override
	public final void onUpdated()
	{
		settings.refreshSchedule();
	}

}
