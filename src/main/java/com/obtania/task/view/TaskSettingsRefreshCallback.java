package com.obtania.task.view;

import com.obtania.widget.PickerUpdatedListener;

final class TaskSettingsRefreshCallback implements PickerUpdatedListener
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
