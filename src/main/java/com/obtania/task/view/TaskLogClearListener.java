/*
 * Click handler that clears the task log on screen, by removing every view from the TaskLog
 * container, and in storage, by clearing the private "taskLog" preferences with a synchronous
 * commit.
 */
package com.obtania.task.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

final class TaskLogClearListener implements View.OnClickListener
{

	final TaskLog taskLog;

	TaskLogClearListener(TaskLog taskLog)
	{
		this.taskLog = taskLog;
	}

	@Override
	public final void onClick(View v)
	{
		taskLog.container.removeAllViews();
		SharedPreferences prefs = taskLog.getSharedPreferences(
				"taskLog", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.clear();
		editor.commit();
	}

}
