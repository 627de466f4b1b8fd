/*
 * Click handler that finishes the TaskSettings screen directly, with no dialog or saving step.
 */
package com.obtania.task.view;

import android.view.View;

final class TaskSettingsCloseListener implements View.OnClickListener{

	final TaskSettings settings;
	
	TaskSettingsCloseListener(TaskSettings settings){
		this.settings = settings;
	}
	
	@Override
	public final void onClick(View v)
	{
		settings.finish();
	}

}
