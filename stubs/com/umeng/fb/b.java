/*
 * Stand-in for the feedback SDK (com.umeng.fb.b): there is no feedback server, so no reply
 * ever arrives, and the feedback screen is a notice that feedback can't be sent.
 */
package com.umeng.fb;

import android.content.Context;
import android.widget.Toast;

public class b {
	/** Looks for replies to earlier feedback: there are none. */
	public static void a(Context context, a type) {
	}

	/** Turns on the feedback screen's contact field. */
	public static void b() {
	}

	/** Opens the feedback screen. */
	public static void a(Context context) {
		Toast.makeText(context, "Feedback can't be sent from this build", Toast.LENGTH_SHORT).show();
	}
}
