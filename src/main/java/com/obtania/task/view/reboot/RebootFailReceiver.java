/*
 * Finishes the RebootActivity it was built with on any broadcast; RebootActivity registers it for
 * the reboot failure action.
 */
package com.obtania.task.view.reboot;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class RebootFailReceiver extends BroadcastReceiver
{
	final RebootActivity activity;

	RebootFailReceiver (RebootActivity activity)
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
