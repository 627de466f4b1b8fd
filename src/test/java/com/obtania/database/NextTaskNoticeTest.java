/*
 * Checks notification id 2, the notice of the next group run, under each value of the daemon type
 * setting. setUp adds one minute-cycle group due in ten minutes. Each test saves the setting and
 * calls AlarmScheduler.schedule, which reads it. Type 0 starts TimeDoDaemon, type 1 posts an
 * ongoing notice with no service, and type 2 clears an earlier notice and stops a service.
 */
package com.obtania.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.obtania.alarm.AlarmScheduler;
import com.obtania.service.Groups;
import com.obtania.service.TimeDoDaemon;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/** The next-task notice, as the daemon type setting says. */
@RunWith(RobolectricTestRunner.class)
public class NextTaskNoticeTest {
	private Application app;
	private ShadowNotificationManager notices;

	@Before
	public void setUp() {
		Groups.reset();
		app = RuntimeEnvironment.getApplication();
		notices = shadowOf(app.getSystemService(NotificationManager.class));
		Groups.add("EVERYMINUTE", "60", System.currentTimeMillis() + 600000L,
				new String[] {"TASK_NAME_INTERVAL", "[0]", ""});
	}

	private void setDaemonType(int type) {
		// Mode 4 is MODE_MULTI_PROCESS. commit writes synchronously, so the value is saved before
		// schedule reads it.
		app.getSharedPreferences("SHARE_PRE_CONFIG_TITLE", 4).edit()
				.putInt("SHARE_PRE_CONFIG_DAEMON_TYPE", type).commit();
	}

	@Test
	public void foregroundDaemonShowsTheNextTask() {
		setDaemonType(0);
		AlarmScheduler.schedule(app);

		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(TimeDoDaemon.class.getName(), started.getComponent().getClassName());
		// Robolectric records startService without running the service, so the test builds the
		// daemon from the recorded intent and calls onStartCommand itself.
		TimeDoDaemon daemon = Robolectric.buildService(TimeDoDaemon.class, started).create()
				.startCommand(0, 1).get();

		assertEquals(2, shadowOf(daemon).getLastForegroundNotificationId());
		Notification notice = notices.getNotification(2);
		assertTrue(String.valueOf(notice.tickerText), notice.tickerText.toString().startsWith("Morning "));
	}

	@Test
	public void plainNoticeIsPostedWithoutTheDaemon() {
		setDaemonType(1);
		AlarmScheduler.schedule(app);

		assertNull(shadowOf(app).getNextStartedService());
		Notification notice = notices.getNotification(2);
		assertTrue(notice.tickerText.toString().startsWith("Morning "));
		// Masking with FLAG_ONGOING_EVENT ignores the other flag bits. The result equals the flag
		// only when that bit is set.
		assertEquals(Notification.FLAG_ONGOING_EVENT, notice.flags & Notification.FLAG_ONGOING_EVENT);
	}

	@Test
	public void noNoticeClearsTheShownOneAndStopsTheDaemon() {
		setDaemonType(1);
		AlarmScheduler.schedule(app);
		// Type 1 is scheduled first so that a notice is already shown before type 2 must clear it.
		setDaemonType(2);
		AlarmScheduler.schedule(app);

		assertNull(notices.getNotification(2));
		assertNotNull(shadowOf(app).getNextStoppedService());
	}
}
