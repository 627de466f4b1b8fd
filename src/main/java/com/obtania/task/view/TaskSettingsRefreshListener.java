/*
 * Date-change listener that makes TaskSettings run refreshSchedule whenever a date input reports a
 * change.
 */
package com.obtania.task.view;

import com.obtania.widget.DateChangedListener;

final class TaskSettingsRefreshListener implements DateChangedListener{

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
