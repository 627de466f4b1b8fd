/*
 * Launches the activity whose package and class names are the task's first two parameters; a
 * launch that throws appends a log message under logId.
 */
package com.obtania.event;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.obtania.task.model.Task;
import com.obtania.task.util.TaskLogStore;

public final class LaunchActivityEvent extends TaskAction {
	public LaunchActivityEvent(Task task, Context context, int logId) {
		super(task, context, logId);
	}

	@Override
	public final boolean execute() {
		Intent intent = new Intent();
		intent.setComponent(new ComponentName(
				(String) task.getParameters().get(0), (String) task
						.getParameters().get(1)));
		// Starting an activity from a context that is not an Activity requires this flag.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(intent);
		} catch (Exception ex) {
			TaskLogStore.appendLogMessage(context,
					context.getString(2131296389),
					logId);
		}

		// True even after a failed launch.
		return true;
	}
}
