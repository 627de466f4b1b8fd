/*
 * Reloads the given TaskLog's entries on every broadcast it receives, ignoring the intent's
 * contents.
 */
package com.obtania.task.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class TaskLogReceiver extends BroadcastReceiver {

	final TaskLog taskLog;
	
	TaskLogReceiver(TaskLog taskLog) {
		this.taskLog  = taskLog;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		taskLog.refreshLogs();
	}

}
