/*
 * Timer task that checks the keyguard. If the keyguard still restricts input, it disables it
 * through KeyguardHelper and passes "force_unlock_screen" to com.umeng.a.a.b; otherwise it passes
 * "success_unlock_screen".
 */
package com.obtania.task.view.other;

import android.app.KeyguardManager;
import android.content.Context;
import android.util.Log;

import com.obtania.timedo.util.KeyguardHelper;

import java.util.TimerTask;

/**
 * Posted by UnLockScreen; it always finishes the screen, whether or not the keyguard was still
 * showing.
 */
final class UnlockScreenTask extends TimerTask
{
	final UnLockScreen screen;

	UnlockScreenTask (UnLockScreen screen)
	{
		super ();
		this.screen = screen;
	}
	
	@Override
	public void run ()
	{
		Log.e ("TimeDo", "unlock_screen");
		final KeyguardManager km = (KeyguardManager) screen.getSystemService (Context.KEYGUARD_SERVICE);
		// This check decides only which label is passed on and whether KeyguardHelper is called.
		if (km.inKeyguardRestrictedInputMode ())
		{
			KeyguardHelper.disableKeyguard (screen);
			Log.e ("TimeDo", "force_unlock_screen");
			com.umeng.a.a.b (screen, "force_unlock_screen");
		}
		else
		{
			com.umeng.a.a.b (screen, "success_unlock_screen");
		}
		screen.finish ();
	}
}
