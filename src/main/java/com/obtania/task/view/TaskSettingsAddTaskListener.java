/*
 * Each click refreshes the settings' items first, then calls selectTask on the same TaskSettings.
 */
package com.obtania.task.view;

import android.view.View;

final class TaskSettingsAddTaskListener implements View.OnClickListener{

	final TaskSettings settings;
	
	TaskSettingsAddTaskListener(TaskSettings settings){
		this.settings = settings;
	}
	
	@Override
	public final void onClick(View v)
	{
		settings.refreshItems();
		settings.selectTask();
	}
	
}
