/*
 * Click handler that closes the TaskLog screen by calling its finish method.
 */
package com.obtania.task.view;

import android.view.View;

final class TaskLogCloseListener implements View.OnClickListener
{

	final TaskLog taskLog;

	TaskLogCloseListener(TaskLog taskLog)
	{
		this.taskLog = taskLog;
	}

	@Override
	public final void onClick(View v)
	{
		taskLog.finish();
	}

}
