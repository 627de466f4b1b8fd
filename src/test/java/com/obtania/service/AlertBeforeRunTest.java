/*
 * Tests the alert shown before a scheduled group runs. setUp sets a 60-second alert lead time,
 * stores an every-minute group and schedules its alarms. It then fires the alert alarm by hand and
 * starts AlertBeforeExecuteService from the intent that alarm leaves. Each test reads the overlay
 * from the shadow window manager, clicks one of its buttons, and checks the run alarm against the
 * run time captured in setUp.
 */
package com.obtania.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.obtania.alarm.AlarmAlertBeforeExecuteReceiver;
import com.obtania.alarm.AlarmReceiver;
import com.obtania.alarm.AlarmScheduler;
import com.obtania.scheduler.TaskSkipStore;
import com.obtania.timedo.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

/** Alert before a run: the overlay counts down; "run normally" keeps the run, "skip" moves it. */
@RunWith(RobolectricTestRunner.class)
public class AlertBeforeRunTest {
	private Application app;
	private ShadowAlarmManager alarms;
	private ServiceController<AlertBeforeExecuteService> controller;
	private String id;
	private long runTime;

	@Before
	public void setUp() {
		// TaskStore keeps the next task in static fields, so these are cleared before a new group
		// is stored; otherwise an earlier test's group would leak into the schedule.
		Groups.reset();
		app = RuntimeEnvironment.getApplication();
		alarms = shadowOf(app.getSystemService(AlarmManager.class));
		// The 60-second lead set here is why the alert alarm must sit exactly 60000 ms before the
		// run alarm.
		app.getSharedPreferences("SHARE_PRE_CONFIG_TITLE", 4).edit()
				.putInt("SHARE_PRE_CONFIG_ALERT_BEFORE_EXECUTE", 60).commit();
		// every minute, next run 55 seconds from now
		id = Groups.add("EVERYMINUTE", "1", System.currentTimeMillis() - 5000L,
				new String[] {"TASK_NAME_INTERVAL", "[0]", ""});
		AlarmScheduler.schedule(app);
		// Stored for both tests: "run normally" must leave the run alarm at this time, and "skip"
		// must move it one interval later.
		runTime = alarm(AlarmReceiver.class).triggerAtTime;

		// With the run 55 s away and a 60 s lead, the alert time is about 5 s in the past. Firing
		// it and idling the main looper lets the receiver start the service, whose intent is then
		// driven through create and startCommand.
		ScheduledAlarm alert = alarm(AlarmAlertBeforeExecuteReceiver.class);
		assertEquals(runTime - 60000L, alert.triggerAtTime);
		alarms.fireAlarm(alert);
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedService();
		controller = Robolectric.buildService(AlertBeforeExecuteService.class, started).create()
				.startCommand(0, 1);
	}

	@After
	public void tearDown() {
		controller.destroy();
	}

	/**
	 * Returns the first scheduled alarm whose PendingIntent targets the given receiver, or null if
	 * there is none, so a missing alarm shows up as a NullPointerException in the caller.
	 */
	private ScheduledAlarm alarm(Class<?> receiver) {
		for (ScheduledAlarm alarm : alarms.getScheduledAlarms())
			if (shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName()
					.equals(receiver.getName()))
				return alarm;
		return null;
	}

	private List<View> views() {
		ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(WindowManager.class));
		return windows.getViews();
	}

	private View overlay() {
		// The overlay is taken to be the first window added, since setUp adds only the service's
		// view.
		return views().get(0);
	}

	/** The latest count: the switcher's two views hold the last two counts. */
	private int shownSeconds() {
		shadowOf(Looper.getMainLooper()).idle();
		// If both switcher texts are empty, Integer.MAX_VALUE is returned. Because the count
		// falls, the smaller of the two texts is the newer one.
		int seconds = Integer.MAX_VALUE;
		for (int i = 0; i < 2; i++) {
			String text = ((TextView) controller.get().switcher.getChildAt(i)).getText().toString();
			if (text.length() != 0)
				seconds = Math.min(seconds, Integer.parseInt(text));
		}
		return seconds;
	}

	@Test
	public void overlayCountsDownAndRunNormallyKeepsTheRun() throws Exception {
		int first = shownSeconds();
		// The run was at most 55 s away when the service started, so the first count lies in (30,
		// 55].
		assertTrue(first > 30 && first <= 55);
		// Sleeps in real time, not looper time, and expects the shown count to have dropped after
		// 1.3 s.
		Thread.sleep(1300L);
		assertTrue(shownSeconds() < first);

		overlay().findViewById(R.id.button_ok).performClick();

		assertTrue(views().isEmpty());
		// "Run normally" removes the overlay, leaves the run alarm unchanged and marks nothing
		// skipped.
		assertEquals(runTime, alarm(AlarmReceiver.class).triggerAtTime);
		assertFalse(TaskSkipStore.isTaskSkipped(app, id));
	}

	@Test
	public void skipMovesTheGroupPastThisRun() {
		overlay().findViewById(R.id.button_cancel).performClick();

		assertTrue(views().isEmpty());
		// The group repeats every minute, so a skipped run moves to runTime + 60000.
		assertEquals(runTime + 60000L, alarm(AlarmReceiver.class).triggerAtTime);
		assertTrue(TaskSkipStore.isTaskSkipped(app, id));
		// The newest broadcast is the skip notice, carrying the new run time in "nextTime".
		Intent skipped = shadowOf(app).getBroadcastIntents().get(
				shadowOf(app).getBroadcastIntents().size() - 1);
		assertEquals("com.obtania.action.TASK_SKIP", skipped.getAction());
		assertEquals(runTime + 60000L, skipped.getLongExtra("nextTime", 0L));
		assertTrue(shadowOf(controller.get()).isStoppedBySelf());
	}
}
