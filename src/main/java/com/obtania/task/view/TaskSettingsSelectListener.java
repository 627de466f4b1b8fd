/*
 * First-button callback that refreshes TaskSettings' items, records the clicked row id in the
 * static TaskSettings.currentIndex, and opens TaskParameters with request code 3 for that row.
 */
package com.obtania.task.view;

import android.content.Intent;

import com.obtania.task.view.widget.FirstButtonCallback;

final class TaskSettingsSelectListener implements FirstButtonCallback
{

	final TaskSettings settings;

	TaskSettingsSelectListener(TaskSettings settings)
	{
		this.settings = settings;
	}

	@Override
	public final void onClick(int id)
	{
		settings.refreshItems();
		TaskSettings.currentIndex = id;
		Intent intent = new Intent();
		intent.setClass(settings, TaskParameters.class);
		settings.startActivityForResult(intent, 3);
	}

}
