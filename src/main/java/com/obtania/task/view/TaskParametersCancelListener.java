/*
 * Click handler for cancel that finishes the TaskParameters screen without setting any result
 * code.
 */
package com.obtania.task.view;

import android.view.View;

final class TaskParametersCancelListener implements View.OnClickListener
{

	final TaskParameters parameters;

	TaskParametersCancelListener(TaskParameters parameters)
	{
		this.parameters = parameters;
	}

	@Override
	public final void onClick(View v)
	{
		parameters.finish();
	}

}
