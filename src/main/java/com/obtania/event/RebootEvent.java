/*
 * Hands a reboot request to RebootService: it holds a CPU wake lock keyed by the service's class
 * name, then starts the service with logId and the command string.
 */
package com.obtania.event;

import android.content.Context;
import android.content.Intent;

import com.obtania.service.RebootService;
import com.obtania.task.model.Task;
import com.obtania.timedo.util.CpuWakeLock;

public final class RebootEvent extends TaskAction {
	public RebootEvent(Task task, Context context, int logId) {
		super(task, context, logId);
	}

	@Override
	public final boolean execute() {
		CpuWakeLock.acquire(context, RebootService.class.getName(), 3);
		Intent intent = new Intent(context, RebootService.class);
		intent.putExtra("logId", logId);
		intent.putExtra("commands", "reboot");
		context.startService(intent);

		// Means only that the start was requested.
		return true;
	}
}
