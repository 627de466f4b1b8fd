/*
 * Checks root away from the calling thread. It looks for su in two system paths, then runs an
 * empty command through su, and sends the outcome to the handler as code 1, 2 or 3.
 */
package com.obtania.timedo.util;

import android.content.Context;
import android.os.Handler;

import java.io.File;

final class RootCheckRunnable implements Runnable {
	private final Handler handler;
	private final Context context;

	RootCheckRunnable(Handler handler, Context context) {
		this.handler = handler;
		this.context = context;
	}

	public final void run() {
		boolean rooted = true;

		// Finding either file only marks su as present. Running su below then decides between
		// codes 2 and 3.
		if ((new File("/system/bin/su")).exists()
				|| (new File("/system/xbin/su")).exists()) {
			rooted = true;
		} else {
			rooted = false;
		}

		if (!rooted) {
			this.handler.sendEmptyMessage(1);
		} else if (!RootUtils.execAsRoot("")) {
			this.handler.sendEmptyMessage(2);
		} else {
			this.handler.sendEmptyMessage(3);
		}
	}
}
