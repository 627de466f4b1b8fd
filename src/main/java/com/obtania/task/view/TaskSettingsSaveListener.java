package com.obtania.task.view;

import android.view.View;

final class TaskSettingsSaveListener implements View.OnClickListener{

	final TaskSettings settings;
	
	TaskSettingsSaveListener(TaskSettings settings){
		this.settings = settings;
	}
	
	@Override
	public final void onClick(View v)
	{
		settings.refreshItems();
		settings.selectTask();
	}
	
}
