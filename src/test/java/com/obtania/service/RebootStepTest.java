/*
 * Tests the shutdown and restart steps on a host without su. check runs the step's action,
 * confirms the command string in the RebootService intent, and handles that intent synchronously.
 * It then requires the run log to end with the not-rooted message and no activity to have been
 * started. The test runs check once for shutdown and once for restart.
 */
package com.obtania.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.obtania.event.ShutdownAction;
import com.obtania.event.RebootEvent;
import com.obtania.event.TaskAction;
import com.obtania.task.model.Task;
import com.obtania.task.util.TaskLogStore;
import com.obtania.timedo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** Shutdown and restart steps on a device without su: each logs its not-rooted message. */
@RunWith(RobolectricTestRunner.class)
public class RebootStepTest {

	/**
	 * The shutdown flag selects the task type, the action class and the expected command together,
	 * so both cases share one path.
	 */
	private void check(boolean shutdown, String command, int message) {
		Application app = RuntimeEnvironment.getApplication();
		int logId = TaskLogStore.addLogMessage(app, "step");
		Task task = new Task(null, shutdown ? "SHUTDOWN" : "RESTART", 0L, 0L, null, null, null, "", "true", "Off", 1, 0);
		TaskAction action = shutdown ? new ShutdownAction(task, app, logId) : new RebootEvent(task, app, logId);
		assertTrue(action.execute());
		Intent intent = shadowOf(app).getNextStartedService();
		assertEquals(command, intent.getStringExtra("commands"));
		// The intent service's work runs directly on the test thread before the log is read.
		Robolectric.buildIntentService(RebootService.class, intent).create().handleIntent().destroy();
		assertTrue(app.getSharedPreferences("taskLog", 0).getString("storedLogPre" + logId, "")
				.endsWith(app.getString(message)));
		// no RebootActivity, so the command was never handed to su
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void shutdownAndRestartLogNotRooted() {
		// Both not-rooted messages depend on neither su path existing on the test host.
		assertFalse(new File("/system/bin/su").exists() || new File("/system/xbin/su").exists());
		check(true, "reboot -p", R.string.shutdown_unroot);
		check(false, "reboot", R.string.reboot_unroot);
	}
}
