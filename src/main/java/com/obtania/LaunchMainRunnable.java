/*
 * Moves from the splash screen to Main and finishes the splash, so Back does not return to it.
 */
package com.obtania;

import android.content.Intent;

final class LaunchMainRunnable implements Runnable {
	final SplashScreen splash;

	LaunchMainRunnable(SplashScreen splash) {
		this.splash = splash;
	}

	@Override
	public final void run() {
		Intent intent = new Intent(splash, Main.class);
		splash.startActivity(intent);
		splash.finish();
	}
}
