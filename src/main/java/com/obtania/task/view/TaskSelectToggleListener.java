/*
 * Click handler that flips TaskSelect's sliding layout: it closes the layout when it reports
 * opened and opens it otherwise.
 */
package com.obtania.task.view;

import android.view.View;

final class TaskSelectToggleListener implements View.OnClickListener
{

	final TaskSelect select;

	TaskSelectToggleListener(TaskSelect select)
	{
		this.select = select;
	}

	@Override
	public final void onClick(View v)
	{
		if (select.slidingLayout.isOpened()) {
			select.slidingLayout.close();
		}
		else {
			select.slidingLayout.open();
		}
	}

}
