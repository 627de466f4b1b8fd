/*
 * Shows the crash message as a long toast from its own thread. The thread prepares its own Looper,
 * and Looper.loop keeps the thread running so the toast can be displayed.
 */
package com.obtania.timedo.util;

import android.os.Looper;
import android.widget.Toast;

import com.obtania.timedo.R;

final class CrashToastThread extends Thread {
	final CrashHandler handler;

	CrashToastThread(CrashHandler crashHandler) {
		this.handler = crashHandler;
	}

	public final void run() {
		Looper.prepare();
		Toast.makeText(this.handler.context,

				this.handler.context.getString(R.string.crash_handler_message),
				Toast.LENGTH_LONG).show();
		Looper.loop();
	}
}
