/*
 * Broadcast receiver that finishes the given screen on any broadcast it receives, whatever the
 * context or intent carry.
 */
package com.obtania.task.view.other;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ScreenFinishReceiver extends BroadcastReceiver
{
	final TouchFullScreen screen;

	ScreenFinishReceiver (TouchFullScreen screen)
	{
		super ();
		this.screen = screen;
	}
	
	@Override
	public void onReceive (Context context, Intent data)
	{
		screen.finish ();
	}
}
