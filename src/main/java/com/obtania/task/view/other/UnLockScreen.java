package com.obtania.task.view.other;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

/**
 * Started by the wake-screen step to unlock as well: shows over the keyguard and, a second later,
 * UnlockScreenTask unlocks and finishes it.
 */
public class UnLockScreen extends Activity
{
	@Override
	protected void onCreate (Bundle savedInstanceState)
	{
		super.onCreate (savedInstanceState);
		getWindow ().addFlags (WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
				| WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		new Handler ().postDelayed (new UnlockScreenTask (this), 1000L);
	}
}
