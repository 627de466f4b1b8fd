/*
 * Runs on the Timer's own thread and only posts message 1 to the panel's handler, keeping view
 * work off that thread.
 */
package com.obtania.task.view.widget;

import java.util.TimerTask;

final class TickTask extends TimerTask
{
	final NextTaskPanel panel;

	TickTask (NextTaskPanel panel)
	{
		super ();
		this.panel = panel;
	}
	
	@Override
	public void run ()
	{
		panel.handler.sendEmptyMessage (1);
	}
}
