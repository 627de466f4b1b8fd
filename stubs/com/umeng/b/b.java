/*
 * Stand-in for the update-check SDK (com.umeng.b.b): there is no update server, so it never
 * offers an update.
 */
package com.umeng.b;

import android.content.Context;

public class b {
	/** Sets the check to Wi-Fi only. */
	public static void a() {
	}

	/** Checks for an update: none is ever found. */
	public static void a(Context context) {
	}
}
