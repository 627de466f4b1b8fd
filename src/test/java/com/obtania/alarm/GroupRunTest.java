/*
 * Drives groups of steps through the alarm path. Each test resets Groups and adds a group from a
 * cycle, a cycle value, a start time and steps given as name, bracketed parameter and a third
 * field. AlarmScheduler then arms the alarm, and fire() delivers it through the shadow
 * AlarmManager and runs the service it started. The tests read the results back from the audio and
 * Wi-Fi state, the Groups log, notification id 1 and the next armed alarm. The four service fields
 * are filled in setUp before each test and shared by fire().
 */
package com.obtania.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.obtania.service.Groups;
import com.obtania.task.store.TaskStore;
import com.obtania.task.view.exception.ExceptionCondition;
import com.obtania.timedo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

/** A group's alarm fires and its steps run; "run now"; skip conditions. */
@RunWith(RobolectricTestRunner.class)
public class GroupRunTest {
	private Application app;
	private AudioManager audio;
	private WifiManager wifi;
	private ShadowAlarmManager alarms;

	@Before
	public void setUp() {
		// Called before the system services are fetched, so each test starts from Groups' reset
		// state rather than from whatever an earlier test added.
		Groups.reset();
		app = RuntimeEnvironment.getApplication();
		audio = app.getSystemService(AudioManager.class);
		wifi = app.getSystemService(WifiManager.class);
		alarms = shadowOf(app.getSystemService(AlarmManager.class));
	}

	/** Fires the armed run alarm as AlarmManager does and runs the service it starts. */
	private ScheduledAlarm fire() {
		// peekNextScheduledAlarm gives the earliest armed alarm and fireAlarm sends its
		// PendingIntent. The main looper must then idle so the receiver handles that broadcast
		// before runStartedService looks for the service it started.
		ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		alarms.fireAlarm(alarm);
		shadowOf(Looper.getMainLooper()).idle();
		Groups.runStartedService();
		return alarm;
	}

	@Test
	public void alarmRunsTheStepsInOrderLogsNotifiesAndArmsTheNextRun() throws Exception {
		wifi.setWifiEnabled(false);
		audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
		// every minute, next run on the next whole second
		Groups.add("EVERYMINUTE", "1", System.currentTimeMillis() / 1000L * 1000L - 59000L,
				new String[] {"TASK_NAME_VOLUME", "[3]", "1"},
				new String[] {"TASK_NAME_WIFI", "[true]", ""},
				new String[] {"TASK_NAME_RINGMODE", "[1]", ""},
				new String[] {"TASK_NAME_INTERVAL", "[1]", ""},
				new String[] {"TASK_NAME_VOLUME", "[7]", "1"});
		// The start is the current time floored to a whole second, less 59 s. For example, now =
		// 10_000_500 ms floors to 10_000_000, so the start is 9_941_000 and the next one-minute
		// run falls at 10_001_000.
		AlarmScheduler.schedule(app);
		long runTime = alarms.peekNextScheduledAlarm().triggerAtTime;
		// Waits until 50 ms past the trigger time, or not at all if it has already passed, so the
		// fired alarm arrives on time rather than early.
		Thread.sleep(Math.max(0L, runTime - System.currentTimeMillis() + 50L));

		long started = System.currentTimeMillis();
		fire();

		// the later volume step ran last, the delay held the run for its second
		assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertTrue(wifi.isWifiEnabled());
		// The ringer-mode step's parameter 1 is the value of RINGER_MODE_VIBRATE.
		assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
		// The interval step with parameter 1 must have held the run for at least one second.
		assertTrue(System.currentTimeMillis() - started >= 1000L);

		String log = Groups.log();
		String ok = app.getString(R.string.task_log_success);
		assertTrue(log, log.contains("Morning"));
		// Each search starts at the previous hit, so step0 to step4 must all be logged as
		// successes and in that order. A missing or out-of-order entry makes indexOf return -1.
		int at = 0;
		for (int i = 0; i < 5; i++) {
			at = log.indexOf("step" + i + ok, at);
			assertTrue(log, at >= 0);
		}

		Notification notice = shadowOf(app.getSystemService(NotificationManager.class))
				.getNotification(1);
		// No notification type is saved in this test, and the run notice carries DEFAULT_ALL.
		// Compare the vibration type set in the run-now test.
		assertEquals("Morning" + app.getString(R.string.notify_success), notice.tickerText);
		assertEquals(Notification.DEFAULT_ALL, notice.defaults);

		// The run itself lasted over a second, yet the next run is exactly one minute after the
		// trigger time. So the next time is counted from the scheduled time, not from when the run
		// ended.
		assertEquals(runTime + 60000L, alarms.peekNextScheduledAlarm().triggerAtTime);
	}

	@Test
	public void onceAndCountdownGroupsCloseAfterTheirRun() {
		// Each pass resets Groups first, so the COUNTDOWN pass sees only its own group.
		for (String[] cycle : new String[][] {{"ONCE", ""}, {"COUNTDOWN", "30"}}) {
			Groups.reset();
			String id = Groups.add(cycle[0], cycle[1], System.currentTimeMillis() + 60000L,
					new String[] {"TASK_NAME_VOLUME", "[4]", "1"});
			AlarmScheduler.schedule(app);
			fire();

			assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
			assertFalse(new TaskStore(app).getTask(id).isAvailable());
			Intent closed = null;
			// Keeps the last TASK_CLOSE broadcast sent. Its id extra must be the group that just
			// ran.
			for (Intent sent : shadowOf(app).getBroadcastIntents())
				if ("com.obtania.action.TASK_CLOSE".equals(sent.getAction()))
					closed = sent;
			assertEquals(id, closed.getStringExtra("id"));
			assertNull(alarms.peekNextScheduledAlarm());
			// The volume goes back to 0, so the second pass's check for 4 can only pass if its own
			// step ran.
			audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
		}
	}

	@Test
	public void runNowRunsAGroupOutsideItsTimeAndPastItsSkipConditions() {
		wifi.setWifiEnabled(false);
		// The group's first run is two hours away.
		String id = Groups.add("EVERYMINUTE", "60", System.currentTimeMillis() + 7200000L,
				new String[] {"TASK_NAME_VOLUME", "[9]", "1"});
		// Wi-Fi is off, so this saved WIFI_OFF skip condition is already met.
		TaskStore.saveExceptionTime(app, Long.parseLong(id), ExceptionCondition.WIFI_OFF.getFlag());
		// notification type "vibration"
		app.getSharedPreferences("SHARE_PRE_CONFIG_TITLE", 4).edit()
				.putInt("SHARE_PRE_CONFIG_NOTI_TYPE", 2).commit();
		AlarmScheduler.schedule(app);
		TaskStore store = new TaskStore(app);

		// an unforced arrival two hours early starts nothing
		store.setNextTaskId(id);
		app.sendBroadcast(new Intent(app, AlarmReceiver.class));
		shadowOf(Looper.getMainLooper()).idle();
		// runStartedService returns null here because neither the early arrival nor the met
		// condition started a service.
		assertNull(Groups.runStartedService());

		// as RunTaskNowListener sends it
		store.setNextTaskId(id);
		Intent intent = new Intent(app, AlarmReceiver.class);
		// With forceRun the receiver starts the run despite the time and the met skip condition.
		// Volume 9 proves the step ran.
		intent.putExtra("forceRun", true);
		app.sendBroadcast(intent);
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(Groups.runStartedService());

		assertEquals(9, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		// Notification type 2, saved above, turns the run notice's defaults into DEFAULT_VIBRATE.
		assertEquals(Notification.DEFAULT_VIBRATE, shadowOf(app.getSystemService(
				NotificationManager.class)).getNotification(1).defaults);
	}

	@Test
	public void metSkipConditionStopsTheRunAndTheLogSaysWhy() {
		wifi.setWifiEnabled(false);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 2, 0);
		String id = Groups.add("EVERYMINUTE", "1", System.currentTimeMillis() + 60000L,
				new String[] {"TASK_NAME_VOLUME", "[9]", "1"});
		// Both Wi-Fi flags are set, but with Wi-Fi off only WIFI_OFF holds. The log must name that
		// condition's label after the skip text.
		TaskStore.saveExceptionTime(app, Long.parseLong(id), ExceptionCondition.WIFI_ON.getFlag()
				| ExceptionCondition.WIFI_OFF.getFlag());
		AlarmScheduler.schedule(app);
		fire();

		// The volume stays at the 2 set above, so the step never ran.
		assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertTrue(Groups.log().endsWith("Morning" + app.getString(R.string.task_exception_skip)
				+ app.getString(ExceptionCondition.WIFI_OFF.getLabelResId())));
		assertEquals("Morning" + app.getString(R.string.notify_skip),
				shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1).tickerText);
	}
}
