package com.obtania.task.view.other;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import com.obtania.timedo.R;

/**
 * Started by the brightness step: gives its own window the "brightness" extra (1 to 255) so the
 * new level shows at once, and finishes a second later.
 */
public class RefreshScreen extends Activity implements Runnable
{
	@Override
	protected void onCreate (Bundle savedInstanceState)
	{
		super.onCreate (savedInstanceState);
		setContentView (R.layout.refresh_screen);
		WindowManager.LayoutParams params = getWindow ().getAttributes ();
		params.screenBrightness = getIntent ().getIntExtra ("brightness", 125) / 255f;
		getWindow ().setAttributes (params);
		new Handler ().postDelayed (this, 1000L);
	}

	@Override
	public void run ()
	{
		finish ();
	}
}
