package com.obtania.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.app.admin.DevicePolicyManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Intent;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.Vibrator;

import com.obtania.event.broadcastreceiver.LockScreenReceiver;
import com.obtania.service.Groups;
import com.obtania.service.VibrateService;
import com.obtania.timedo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The rules of the step actions, each run as a step of a group. */
@RunWith(RobolectricTestRunner.class)
public class StepActionsTest {
	private Application app;
	private AudioManager audio;

	@Before
	public void setUp() {
		Groups.reset();
		app = RuntimeEnvironment.getApplication();
		audio = app.getSystemService(AudioManager.class);
	}

	/** Stores a group of these steps and runs it at once. */
	private void run(String[]... steps) {
		Groups.run(Groups.add("EVERYMINUTE", "60", System.currentTimeMillis() + 3600000L, steps));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String result(int step, boolean ok) {
		return "step" + step + app.getString(ok ? R.string.task_log_success : R.string.task_log_error);
	}

	private void assertLogged(String... parts) {
		String log = Groups.log();
		for (String part : parts)
			assertTrue(part + " in " + log, log.contains(part));
	}

	@Test
	public void switchStepsSetWifiBluetoothAndSyncAndFlightModeNeedsRoot() {
		WifiManager wifi = app.getSystemService(WifiManager.class);
		wifi.setWifiEnabled(true);
		BluetoothAdapter.getDefaultAdapter().disable();
		ContentResolver.setMasterSyncAutomatically(true);

		run(new String[] {"TASK_NAME_WIFI", "[false]", ""},
				new String[] {"TASK_NAME_BLUETOOTH", "[true]", ""},
				new String[] {"TASK_NAME_AUTOSYNC", "[false]", ""},
				new String[] {"TASK_NAME_FLIGHTMODE", "[true]", ""},
				new String[] {"TASK_NAME_APN", "[false]", ""});

		assertFalse(wifi.isWifiEnabled());
		assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
		assertFalse(ContentResolver.getMasterSyncAutomatically());
		assertLogged(result(0, true), result(1, true), result(2, true),
				app.getString(R.string.log_airplane_error_root), result(3, false), result(4, true));
	}

	@Test
	public void soundStepsPickTheirStreamAndModeAndRefuseWhatIsNotAudio() {
		audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
		run(new String[] {"TASK_NAME_VOLUME", "[2]", "0"},
				new String[] {"TASK_NAME_VOLUME", "[3]", "2"},
				new String[] {"TASK_NAME_VOLUME", "[4]", "5"},
				new String[] {"TASK_NAME_VOLUME", "[5]", ""},
				new String[] {"TASK_NAME_RINGMODE", "[0]", ""},
				new String[] {"TASK_NAME_CHANGERING", "[mute]", "0"},
				new String[] {"TASK_NAME_CHANGERING", "[content://media/external/audio/media/99]", "1"});

		assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_RING));
		assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_ALARM));
		assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
		assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
		assertNull(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));
		// no stream given: nothing set, the step fails
		assertLogged(result(2, true), result(3, false), result(5, true),
				app.getString(R.string.log_set_not_audio_file), result(6, false));
	}

	@Test
	public void launchStepsStartTheirScreenAndAFaultyStepFailsAlone() {
		run(new String[] {"TASK_NAME_OPENWEBSITE", "[http://example.org/a]", ""},
				new String[] {"TASK_NAME_UNKNOWN", "[]", ""},
				new String[] {"TASK_NAME_RUNAPP", "[com.other, com.other.Start]", ""},
				new String[] {"TASK_NAME_PHONE", "[not a number]", ""},
				new String[] {"TASK_NAME_PHONE", "[*100#]", "0"},
				new String[] {"TASK_NAME_VIDEO", "[file:///sdcard/a.mp4]", ""});

		// the latest start comes first
		assertEquals("video/*", shadowOf(app).getNextStartedActivity().getType());
		assertEquals("tel:*100%23", shadowOf(app).getNextStartedActivity().getDataString());
		assertEquals(new ComponentName("com.other", "com.other.Start"),
				shadowOf(app).getNextStartedActivity().getComponent());
		Intent web = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("http://example.org/a", web.getDataString());
		assertLogged(result(1, false), result(2, true), result(3, false), result(4, true),
				result(5, true));
	}

	@Test
	public void rootStepsTakeTheirNotRootedBranchAndKillAppsKeepsTheIgnoreList() {
		ActivityManager.RunningAppProcessInfo own = new ActivityManager.RunningAppProcessInfo();
		own.pkgList = new String[] {app.getPackageName()};
		ActivityManager.RunningAppProcessInfo keep = new ActivityManager.RunningAppProcessInfo();
		keep.pkgList = new String[] {"com.keep"};
		ActivityManager.RunningAppProcessInfo kill = new ActivityManager.RunningAppProcessInfo();
		kill.pkgList = new String[] {"com.kill"};
		shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(Arrays.asList(own, keep, kill));
		app.getSharedPreferences("SHARE_PRE_IGNORE_LIST_TITLE", 4).edit()
				.putString("SHARE_PRE_IGNORE_LIST_PACKAGES", "[com.keep]").commit();

		run(new String[] {"TASK_NAME_KILLAPPS", "[1]", ""},
				new String[] {"TASK_NAME_KILLPROCESS", "[com.kill]", ""},
				new String[] {"TASK_NAME_HOTREBOOT", "[]", ""});

		String closed = app.getString(R.string.killapps_close);
		assertLogged(app.getString(R.string.killapps_unroot), closed + "com.kill", result(0, true),
				app.getString(R.string.killprocess_unroot), result(1, false),
				app.getString(R.string.hotreboot_unroot), result(2, false));
		assertFalse(Groups.log().contains(closed + "com.keep"));
		assertFalse(Groups.log().contains(closed + app.getPackageName()));
	}

	@Test
	public void lockStepLocksOnlyWithTheDeviceAdmin() {
		KeyguardManager keyguard = app.getSystemService(KeyguardManager.class);
		run(new String[] {"TASK_NAME_LOCK", "[]", ""});
		assertFalse(keyguard.isKeyguardLocked());
		assertLogged(app.getString(R.string.lock_deviceadmindisable), result(0, false));

		shadowOf(app.getSystemService(DevicePolicyManager.class))
				.setActiveAdmin(new ComponentName(app, LockScreenReceiver.class));
		run(new String[] {"TASK_NAME_LOCK", "[]", ""});
		assertTrue(keyguard.isKeyguardLocked());
	}

	@Test
	public void fakeSmsToTheInboxPostsAnIncomingNotice() {
		run(new String[] {"TASK_NAME_FAKESMS", "[0, 0, 5550100]", "See you at noon"});
		assertEquals("See you at noon", String.valueOf(shadowOf(
				app.getSystemService(NotificationManager.class)).getNotification(8).tickerText));
	}

	@Test
	public void vibrateStepVibratesThroughItsService() {
		run(new String[] {"TASK_NAME_VIBRATE", "[2, 1]", ""});
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(1, started.getIntExtra("vibrate_seconds", 0));
		Robolectric.buildIntentService(VibrateService.class, started).create().handleIntent();
		assertEquals(1000L, shadowOf(app.getSystemService(Vibrator.class)).getMilliseconds());
	}
}
