/*
 * Click handler that asks the TaskLog screen to reload its entries through refreshLogs.
 */
package com.obtania.task.view;

import android.view.View;

final class TaskLogReloadListener implements View.OnClickListener
{

	final TaskLog taskLog;

	TaskLogReloadListener(TaskLog taskLog)
	{
		this.taskLog = taskLog;
	}

	@Override
	public final void onClick(View v)
	{
		taskLog.refreshLogs();
	}

}
