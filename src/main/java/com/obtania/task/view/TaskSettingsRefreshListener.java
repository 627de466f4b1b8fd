package com.obtania.task.view;

import com.obtania.widget.PickerChangedListener;

final class TaskSettingsRefreshListener implements PickerChangedListener{

	final TaskSettings settings;

	TaskSettingsRefreshListener(TaskSettings settings){
		this.settings = settings;
	}
	
	@Override
	public final void onChanged()
	{
		settings.refreshSchedule();
	}
	
}
