/*
 * Handles ticks on its looper's thread: message 1 updates the panel's clock, refreshes its
 * countdown and invalidates it. Other message codes only reach Handler's default handling.
 */
package com.obtania.task.view.widget;

import android.os.Handler;
import android.os.Message;

final class TickHandler extends Handler
{
	final NextTaskPanel panel;

	TickHandler (NextTaskPanel panel)
	{
		super ();
		this.panel = panel;
	}

	@Override
	public void handleMessage (Message msg)
	{
		switch (msg.what)
		{
			case 1:
				panel.clock.updateTime ();
				panel.refresh ();
				panel.invalidate ();
				break;
		}
		super.handleMessage (msg);
	}
}
