package com.obtania.task.view;

import android.content.Intent;

import com.obtania.task.view.widget.SecondClickListener;

final class TaskSettingsSelectListener implements SecondClickListener
{

	final TaskSettings settings;

	TaskSettingsSelectListener(TaskSettings settings)
	{
		this.settings = settings;
	}

	@Override
	public final void onClick(int id)
	{
		TaskSettings.saveCurrentItem(settings);
		TaskSettings.currentIndex = id;
		Intent intent = new Intent();
		intent.setClass(settings, TaskParameters.class);
		settings.startActivityForResult(intent, 3);
	}

}
