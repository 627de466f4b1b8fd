/*
 * Each test builds a group through the step editing views, using the inherited helpers open, add,
 * tap, type, choose, slider, pick, enter, ok and saveGroup. It names the steps step0, step1 and so
 * on in the order added, saves the group and runs it with Groups.run. It then checks what the run
 * changed through the Robolectric shadows, and checks the log for each step's success or error
 * text. The steps counter links step(), done() and the expected log lines. JUnit makes a new
 * instance per test, so the counter starts at 0 in each test.
 */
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
import android.app.WallpaperManager;
import android.app.admin.DevicePolicyManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.Vibrator;

import com.obtania.event.broadcastreceiver.LockScreenReceiver;
import com.obtania.service.Groups;
import com.obtania.service.VibrateService;
import com.obtania.task.model.Task;
import com.obtania.task.model.TaskName;
import com.obtania.task.view.StepScreens;
import com.obtania.timedo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

/** Each step set through its view in a new group, the group saved and run, and what it changed. */
@RunWith(RobolectricTestRunner.class)
public class StepActionsTest extends StepScreens {
	private Application app;
	private AudioManager audio;
	/**
	 * The number of steps finished so far. While it is 0, step() opens a new group.
	 */
	private int steps;

	@Before
	public void setUp() {
		Groups.reset();
		app = RuntimeEnvironment.getApplication();
		audio = app.getSystemService(AudioManager.class);
	}

	/** Opens the step's view: the first one in a new group, the others in a new row of it. */
	private void step(TaskName step) {
		if (steps == 0)
			open(step);
		else
			add(step);
	}

	/** Names the step set on the open view "step" and its place, and adds it to the group. */
	private void done() {
		tap(R.string.task_name);
		// The post-increment names this step with the current count, then moves on, so the names
		// follow the order of the steps and match result(n, ...).
		type("step" + steps++);
		ok();
	}

	/** Saves the group and runs it at once. */
	private String run() {
		String id = saveGroup();
		Groups.run(id);
		// Idling runs whatever the run posted to the main looper before the test reads the
		// results.
		shadowOf(Looper.getMainLooper()).idle();
		return id;
	}

	private String result(int step, boolean ok) {
		return "step" + step + app.getString(ok ? R.string.task_log_success : R.string.task_log_error);
	}

	/**
	 * Checks only that each part is present, not their order. A failure message shows the whole
	 * log.
	 */
	private void assertLogged(String... parts) {
		String log = Groups.log();
		for (String part : parts)
			assertTrue(part + " in " + log, log.contains(part));
	}

	/** A media store that has no row for any file and refuses every insert. */
	public static final class RefusingMedia extends ContentProvider {
		@Override public boolean onCreate() { return true; }
		@Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
		@Override public String getType(Uri uri) { return null; }
		@Override public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override public int delete(Uri uri, String s, String[] a) { return 0; }
		@Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
	}

	/**
	 * The result the app picker returns: a package name and an activity name.
	 */
	private static Intent app(String packageName, String activity) {
		return new Intent().putExtra("com.obtania.extra.app.packageName", packageName)
				.putExtra("com.obtania.extra.app.name", activity);
	}

	@Test
	public void switchStepsSetWifiBluetoothAndSyncAndFlightModeNeedsRoot() {
		// Each setting starts opposite to what its step leaves: Wi-Fi on, Bluetooth off, sync on.
		WifiManager wifi = app.getSystemService(WifiManager.class);
		wifi.setWifiEnabled(true);
		BluetoothAdapter.getDefaultAdapter().disable();
		ContentResolver.setMasterSyncAutomatically(true);

		// the switch starts on: a tap turns it off
		step(TaskName.TASK_NAME_WIFI);
		tap(R.string.boolean_option_label);
		done();
		// The Bluetooth switch is left at its default of on, so this step enables Bluetooth.
		step(TaskName.TASK_NAME_BLUETOOTH);
		done();
		step(TaskName.TASK_NAME_AUTOSYNC);
		tap(R.string.boolean_option_label);
		done();
		step(TaskName.TASK_NAME_FLIGHTMODE);
		done();
		step(TaskName.TASK_NAME_APN);
		tap(R.string.boolean_option_label);
		done();
		run();

		assertFalse(wifi.isWifiEnabled());
		assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
		assertFalse(ContentResolver.getMasterSyncAutomatically());
		// Flight mode is step 3. It logs the root error and fails, and the APN step after it still
		// succeeds.
		assertLogged(result(0, true), result(1, true), result(2, true),
				app.getString(R.string.log_airplane_error_root), result(3, false), result(4, true));
	}

	@Test
	public void soundStepsSetTheChosenStreamModeAndRingtoneAndTheDelayHoldsTheRun() throws Exception {
		audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
		// Sound files are looked up in, and inserted into, this refusing media store.
		Robolectric.setupContentProvider(RefusingMedia.class, "media");
		File sounds = Files.createTempDirectory("sounds").toFile();
		new File(sounds, "a.mp3").createNewFile();
		step(TaskName.TASK_NAME_VOLUME);
		// Type index 2 turns out to be STREAM_ALARM and index 5 STREAM_NOTIFICATION, as the volume
		// asserts below show.
		choose(R.string.group_label_volume_type, 2);
		slider().setProgress(3);
		done();
		step(TaskName.TASK_NAME_VOLUME);
		choose(R.string.group_label_volume_type, 5);
		slider().setProgress(4);
		done();
		// the first mode, silent
		step(TaskName.TASK_NAME_RINGMODE);
		done();
		// no sound picked: silent
		step(TaskName.TASK_NAME_CHANGERING);
		done();
		step(TaskName.TASK_NAME_CHANGERING);
		choose(R.string.group_label_rt_type, 1);
		tap(R.string.label_ringtone);
		// Step 4 points at media row 99, which the refusing store cannot find. So it logs the
		// not-an-audio-file text and fails.
		pick(new Intent().putExtra("com.obtania.extra.contact.URI", "content://media/external/audio/media/99"));
		done();
		step(TaskName.TASK_NAME_INTERVAL);
		tap(R.string.interval_seconds);
		type("1");
		done();
		// a sound from a folder that the media store won't take: the step fails
		step(TaskName.TASK_NAME_CHANGERING);
		choose(R.string.group_label_rt_type, 2);
		tap(R.string.group_label_rt_dir);
		pick(new Intent().putExtra("com.obtania.extra.directory.DIR", sounds.getPath()));
		done();
		// The steps run in this order: 0 and 1 volume, 2 ring mode, 3 silent ringtone, 4 ringtone
		// by URI, 5 one-second delay, 6 ringtone from the folder.
		long started = System.currentTimeMillis();
		run();

		assertTrue(System.currentTimeMillis() - started >= 1000L);
		assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_ALARM));
		assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
		assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
		// Only step 3, the silent one, changed the ringtone. Steps 4 and 6 failed, so no
		// ringtone-set title reaches the log.
		assertNull(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));
		assertLogged(result(3, true), app.getString(R.string.log_set_not_audio_file), result(4, false),
				result(5, true), result(6, false));
		assertFalse(Groups.log().contains(app.getString(R.string.log_title_set_ringtion)));
	}

	@Test
	public void launchStepsStartTheirScreenAndAStepThatThrowsFailsAlone() {
		step(TaskName.TASK_NAME_VIDEO);
		tap(R.string.group_label_contact);
		pick(new Intent().putExtra("com.obtania.extra.contact.URI", "file:///sdcard/a.mp4"));
		done();
		step(TaskName.TASK_NAME_OPENWEBSITE);
		tap(R.string.task_url);
		type("example.org/a");
		done();
		step(TaskName.TASK_NAME_RUNAPP);
		tap(R.string.group_label_target_app);
		pick(app("com.other", "com.other.Start"));
		done();
		step(TaskName.TASK_NAME_PHONE);
		tap(R.string.task_contact);
		type("not a number");
		done();
		step(TaskName.TASK_NAME_PHONE);
		tap(R.string.task_contact);
		type("*100#");
		done();
		String id = run();

		// the latest start comes first
		assertEquals("tel:*100%23", shadowOf(app).getNextStartedActivity().getDataString());
		assertEquals(new ComponentName("com.other", "com.other.Start"),
				shadowOf(app).getNextStartedActivity().getComponent());
		Intent web = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		// The step added the http scheme to "example.org/a".
		assertEquals("http://example.org/a", web.getDataString());
		assertEquals("video/*", shadowOf(app).getNextStartedActivity().getType());
		assertLogged(result(0, true), result(1, true), result(2, true), result(3, false), result(4, true));

		// nothing installed to show them: each of these steps fails and the group goes on
		shadowOf(app).checkActivities(true);
		Groups.run(id);
		assertLogged(result(0, false), app.getString(R.string.website_error), result(1, false),
				app.getString(R.string.runapp_error));
	}

	@Test
	public void rootStepsTakeTheirNotRootedBranchAndKillAppsKeepsTheIgnoreList() {
		// Three running processes: this app, the ignored package and the one to kill.
		ActivityManager.RunningAppProcessInfo own = new ActivityManager.RunningAppProcessInfo();
		own.pkgList = new String[] {app.getPackageName()};
		ActivityManager.RunningAppProcessInfo keep = new ActivityManager.RunningAppProcessInfo();
		keep.pkgList = new String[] {"com.keep"};
		ActivityManager.RunningAppProcessInfo kill = new ActivityManager.RunningAppProcessInfo();
		kill.pkgList = new String[] {"com.kill"};
		shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(Arrays.asList(own, keep, kill));

		step(TaskName.TASK_NAME_KILLAPPS);
		choose(R.string.killapps_mode, 1);
		tap(R.string.killapps_ignorelist);
		pick(new Intent().putStringArrayListExtra("com.obtania.extra.app.packageNameList",
				new ArrayList<String>(Arrays.asList("com.keep"))));
		done();
		step(TaskName.TASK_NAME_KILLPROCESS);
		tap(R.string.group_label_target_app);
		pick(app("com.kill", "com.kill.Main"));
		done();
		step(TaskName.TASK_NAME_HOTREBOOT);
		done();
		run();

		String closed = app.getString(R.string.killapps_close);
		// Kill-apps mode 1 takes its not-rooted branch and closes only com.kill. The kill-process
		// and hot-reboot steps log their not-rooted texts and fail.
		assertLogged(app.getString(R.string.killapps_unroot), closed + "com.kill", result(0, true),
				app.getString(R.string.killprocess_unroot), result(1, false),
				app.getString(R.string.hotreboot_unroot), result(2, false));
		assertFalse(Groups.log().contains(closed + "com.keep"));
		// The app's own package is never closed, even though it is not on the ignore list.
		assertFalse(Groups.log().contains(closed + app.getPackageName()));
	}

	@Test
	public void lockStepLocksOnlyWithTheDeviceAdmin() {
		KeyguardManager keyguard = app.getSystemService(KeyguardManager.class);
		step(TaskName.TASK_NAME_LOCK);
		done();
		String id = run();
		// With no active device admin, the lock step logs that the admin is disabled and fails,
		// and the keyguard stays unlocked.
		assertFalse(keyguard.isKeyguardLocked());
		assertLogged(app.getString(R.string.lock_deviceadmindisable), result(0, false));

		shadowOf(app.getSystemService(DevicePolicyManager.class))
				.setActiveAdmin(new ComponentName(app, LockScreenReceiver.class));
		// Once LockScreenReceiver is the active admin, the same group locks the screen.
		Groups.run(id);
		assertTrue(keyguard.isKeyguardLocked());
	}

	/** Native graphics: BitmapFactory reads and closes the folder's file as Android does. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void wallpaperVibrateAndFakeSmsStepsDoWhatTheySay() throws Exception {
		Uri image = Uri.parse("content://media/external/images/media/3");
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		// PNG bytes of a 2 by 2 bitmap served for this URI, for the first wallpaper step to read.
		shadowOf(app.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(png.toByteArray()));

		step(TaskName.TASK_NAME_WALLPAPER);
		tap(R.string.group_label_path);
		pick(new Intent().setData(image));
		done();
		step(TaskName.TASK_NAME_VIBRATE);
		choose(R.string.vibrate_mode, 2);
		enter(R.string.vibrate_seconds, "1");
		done();
		step(TaskName.TASK_NAME_FAKESMS);
		tap(R.string.contact_fixed);
		type("5550100");
		tap(R.string.number);
		type("See you at noon");
		done();
		// a random image from a folder that holds one: a blue 3 by 1
		File pictures = Files.createTempDirectory("pictures").toFile();
		try (FileOutputStream out = new FileOutputStream(new File(pictures, "blue.png"))) {
			Bitmap.createBitmap(new int[] {Color.BLUE, Color.BLUE, Color.BLUE}, 3, 1, Bitmap.Config.ARGB_8888)
					.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		step(TaskName.TASK_NAME_WALLPAPER);
		choose(R.string.group_label_shift_type, 1);
		tap(R.string.group_label_directory);
		pick(new Intent().putExtra("com.obtania.extra.directory.DIR", pictures.getPath()));
		done();
		run();

		Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
		// The wallpaper is 3 pixels wide and blue, so step 3's folder image replaced step 0's 2 by
		// 2 image.
		assertEquals(3, wallpaper.getWidth());
		assertEquals(Color.BLUE, wallpaper.getPixel(2, 0));
		assertLogged(result(0, true), result(1, true), result(2, true), result(3, true));
		Intent started = null;
		// Keeps the last start of VibrateService. Its vibrate_seconds extra is 1, and running it
		// vibrates for 1000 ms.
		for (Intent service : shadowOf(app).getAllStartedServices())
			if (new ComponentName(app, VibrateService.class).equals(service.getComponent()))
				started = service;
		assertEquals(1, started.getIntExtra("vibrate_seconds", 0));
		Robolectric.buildIntentService(VibrateService.class, started).create().handleIntent();
		assertEquals(1000L, shadowOf(app.getSystemService(Vibrator.class)).getMilliseconds());
		// The fake SMS step posts notification 8, with the message text as its ticker.
		assertEquals("See you at noon", String.valueOf(shadowOf(
				app.getSystemService(NotificationManager.class)).getNotification(8).tickerText));
		// without its duration the vibrate step fails
		assertFalse(new VibrateAction(new Task(null, "VIBRATE", 0L, 0L, null, null, "[2]", null, "true", "v", 1, 0),
				app, 0).execute());
	}
}
