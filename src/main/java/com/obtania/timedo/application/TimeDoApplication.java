/*
 * Obtains the shared CrashHandler and initializes it with the application context as the process
 * starts; onLowMemory only defers to the superclass.
 */
package com.obtania.timedo.application;

import android.app.Application;

import com.obtania.timedo.util.CrashHandler;

public class TimeDoApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		// The application context is passed rather than this so the handler does not hold a
		// reference tied to any one component's lifecycle.
		CrashHandler crashHandler = CrashHandler.getInstance();
		crashHandler.init(getApplicationContext());
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}

}
