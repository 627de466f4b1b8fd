/*
 * Click handler that closes the TaskSelect screen by calling its finish method.
 */
package com.obtania.task.view;

import android.view.View;

final class TaskSelectCancelListener implements View.OnClickListener
{

	final TaskSelect select;

	TaskSelectCancelListener(TaskSelect select)
	{
		this.select = select;
	}

	@Override
	public final void onClick(View v)
	{
		select.finish();
	}

}
