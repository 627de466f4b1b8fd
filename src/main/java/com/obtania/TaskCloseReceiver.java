/*
 * Receives the task-close broadcasts that Main registers for and marks the row matching the "id"
 * extra as unavailable in the adapter.
 */
package com.obtania;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class TaskCloseReceiver extends BroadcastReceiver {
	final Main activity;

	TaskCloseReceiver(Main parent) {
		this.activity = parent;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		final String id = intent.getStringExtra("id");
		this.activity.taskAdapter.markUnavailable(id);
	}
}
