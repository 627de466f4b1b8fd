/*
 * Puts "Safe, " in front of a message, or of a throwable's stack trace string, and passes the
 * result on through one external call.
 */
package com.obtania.timedo.util;

import android.content.Context;

public final class SafeReporter {
	public static final void report(Context context, String str) {
		com.umeng.a.a.a(context, "Safe, " + str);
	}

	public static final void report(Context context, Throwable throwable) {
		com.umeng.a.a.a(context,
				"Safe, " + StackTraces.toStackTraceString(throwable));
	}
}
