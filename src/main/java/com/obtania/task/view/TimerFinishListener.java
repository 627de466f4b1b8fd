/*
 * Click handler that closes the TimerAndroidConfig screen by calling its finish method.
 */
package com.obtania.task.view;

import android.view.View;

final class TimerFinishListener implements View.OnClickListener
{

	final TimerAndroidConfig config;

	TimerFinishListener(TimerAndroidConfig config)
	{
		this.config = config;
	}

	@Override
	public final void onClick(View v)
	{
		config.finish();
	}

}
