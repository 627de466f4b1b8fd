/*
 * Click handler for confirm that closes TaskParameters with RESULT_OK only when its setting view
 * validates and saves the input; otherwise the screen stays open.
 */
package com.obtania.task.view;

import android.app.Activity;
import android.view.View;

final class TaskParametersOkListener implements View.OnClickListener
{

	final TaskParameters parameters;

	TaskParametersOkListener(TaskParameters parameters)
	{
		this.parameters = parameters;
	}

	@Override
	public final void onClick(View v)
	{
		if (parameters.settingView.validateAndSave()) {
			parameters.setResult(Activity.RESULT_OK);
			parameters.finish();
		}
	}

}
