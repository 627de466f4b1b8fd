/*
 * Shows a short toast saying the device is not rooted. RootUtils.checkRootAndNotify posts it to
 * the main looper so it runs on the UI thread.
 */
package com.obtania.timedo.util;

import android.content.Context;
import android.widget.Toast;

import com.obtania.timedo.R;

final class RootToastRunnable implements Runnable {

	private final Context context;
	
	RootToastRunnable(Context context) {
		this.context = context;
	}

	@Override
	public final void run() {
		Toast.makeText(this.context, R.string.device_not_roted, Toast.LENGTH_SHORT).show();
	}

}
