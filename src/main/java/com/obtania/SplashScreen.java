/*
 * Shows the splash layout and, after a 2000 ms delay, runs LaunchMainRunnable with this activity.
 */
package com.obtania;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

public class SplashScreen extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);

		new Handler().postDelayed(new LaunchMainRunnable(this), 2 * 1000);
	}

}
