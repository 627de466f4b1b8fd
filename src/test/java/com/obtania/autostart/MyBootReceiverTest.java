/*
 * Checks that a boot-completed broadcast re-arms the run alarm from the stored groups. Two groups
 * are inserted straight into TaskStore, the boot intent is delivered on the main looper, and the
 * earliest armed alarm must be the ten-minute group's next run, aimed at AlarmReceiver.
 */
package com.obtania.autostart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.obtania.alarm.AlarmReceiver;
import com.obtania.task.model.Task;
import com.obtania.task.store.TaskStore;

@RunWith(RobolectricTestRunner.class)
public class MyBootReceiverTest {

	@Test
	public void bootReArmsTheAlarmOfTheNextGroup() {
		Application app = RuntimeEnvironment.getApplication();
		// The current time floored to the minute, less one minute. For example, now = 3_630_000
		// gives start 3_540_000. The ten-minute group is then due at 4_140_000 and the hourly one
		// at 7_140_000, so the earlier alarm is the ten-minute one.
		long start = System.currentTimeMillis() / 60000 * 60000 - 60000;
		TaskStore store = new TaskStore(app);
		store.insertTask(new Task(null, TaskStore.groupName, start, 0, "EVERYMINUTE", "[10]", null, "",
				"true", "Every ten minutes", -1, -1));
		store.insertTask(new Task(null, TaskStore.groupName, start, 0, "EVERYHOUR", "[1]", null, "",
				"true", "Hourly", -1, -1));

		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(android.os.Looper.getMainLooper()).idle();

		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		assertEquals(start + 10 * 60000, alarm.getTriggerAtMs());
		assertEquals(AlarmReceiver.class.getName(),
				shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
	}
}
