package com.obtania.service;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.obtania.task.model.Task;
import com.obtania.task.store.TaskStore;
import com.obtania.task.util.TaskLogStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test fixture: groups of steps stored as the editor stores them, and the run service. */
public final class Groups {

	/** TaskStore keeps the next task in static fields, which outlive a test. */
	public static void reset() {
		TaskStore.nextTaskId = null;
		TaskStore.nextTaskTime = 0L;
		TaskStore.nextTaskName = null;
	}

	/**
	 * Stores a group and its steps, each step {name, parameters, extra parameter}, and computes the
	 * group's next time. The steps are inserted last first, so that their row order is the reverse
	 * of their taskOrder.
	 */
	public static String add(String circleType, String details, long time, String[]... steps) {
		TaskStore store = new TaskStore(RuntimeEnvironment.getApplication());
		long id = store.insertTask(new Task(null, TaskStore.groupName, time, circleType, details,
				"true", "Morning"));
		for (int i = steps.length - 1; i >= 0; i--) {
			store.insertTask(new Task(null, steps[i][0], 0L, 0L, null, null, steps[i][1],
					steps[i][2], "true", "step" + i, (int) id, i));
		}
		store.computeNextTime(String.valueOf(id));
		return String.valueOf(id);
	}

	/** Runs the RunTaskService start that AlarmReceiver left, as Android would; null if none. */
	public static Intent runStartedService() {
		Application app = RuntimeEnvironment.getApplication();
		Intent started;
		while ((started = shadowOf(app).getNextStartedService()) != null) {
			if (RunTaskService.class.getName().equals(started.getComponent().getClassName())) {
				Robolectric.buildIntentService(RunTaskService.class, started).create()
						.handleIntent().destroy();
				return started;
			}
		}
		return null;
	}

	/** Runs one group at once through the service, as a forced run does. */
	public static void run(String groupId) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RunTaskService.class);
		intent.putExtra("com.obtania.runtask.fatherId", groupId);
		intent.putExtra("com.obtania.runtask.forceRun", true);
		Robolectric.buildIntentService(RunTaskService.class, intent).create().handleIntent();
	}

	public static String log() {
		return TextUtils.join("\n", TaskLogStore.getLogs(RuntimeEnvironment.getApplication()));
	}
}
