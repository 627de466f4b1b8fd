/*
 * Stand-in for the analytics SDK (com.umeng.a.a) that the app calls: page and event reports
 * go to logcat, and the online-config lookup answers "" as there is no config server.
 */
package com.umeng.a;

import android.content.Context;
import android.util.Log;

public class a {
	private static final String TAG = "analytics-stand-in";

	/** Reports an error text. */
	public static void a(Context context, String error) {
		Log.w(TAG, "error: " + error);
	}

	/** A screen leaves the foreground. */
	public static void a(Context context) {
		Log.d(TAG, "pause " + context.getClass().getSimpleName());
	}

	/** A screen comes to the foreground. */
	public static void b(Context context) {
		Log.d(TAG, "resume " + context.getClass().getSimpleName());
	}

	/** Counts an event. */
	public static void b(Context context, String event) {
		Log.d(TAG, "event " + event);
	}

	/** Counts an event with a label. */
	public static void a(Context context, String event, String label) {
		Log.d(TAG, "event " + event + ": " + label);
	}

	/** Turns on error reporting at start. */
	public static void d(Context context) {
	}

	/** Turns off the SDK's debug log. */
	public static void a() {
	}

	/** Asks the config server for new values: there is none. */
	public static void c(Context context) {
	}

	/** An online-config value: "" for every key, as no server answers. */
	public static String c(Context context, String key) {
		return "";
	}
}
