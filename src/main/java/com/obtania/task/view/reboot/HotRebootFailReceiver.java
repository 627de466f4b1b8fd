/*
 * Finishes the RebootActivity it was built with whenever it receives a broadcast; RebootActivity
 * registers it for the hot-reboot failure action.
 */
package com.obtania.task.view.reboot;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class HotRebootFailReceiver extends BroadcastReceiver
{
	final RebootActivity activity;

	HotRebootFailReceiver (RebootActivity activity)
	{
		super ();
		this.activity = activity;
	}
	
	@Override
	public void onReceive (Context context, Intent intent)
	{
		activity.finish ();
	}
}
