/*
 * Runs the step actions that open a screen and checks both their side effects and the activity
 * they start. started() takes the next activity the application started, checks its class and
 * builds it from that intent, so each test calls it right after the action that should start it.
 * Time-driven behaviour is stepped with idle(), which advances the main looper clock by whole
 * seconds. task() builds a Task in which only the name, parameters and extra vary.
 */
package com.obtania.task.view.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.hardware.Camera;
import android.media.RingtoneManager;
import android.os.Environment;
import android.os.Looper;
import android.os.PowerManager;
import android.os.Vibrator;
import android.provider.CallLog;
import android.provider.Settings;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.TextView;

import com.obtania.event.BrightnessAction;
import com.obtania.event.FakeCallAction;
import com.obtania.event.TakePhotoAction;
import com.obtania.event.WakeUpScreenAction;
import com.obtania.task.model.Task;
import com.obtania.task.util.TaskLogStore;
import com.obtania.timedo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.List;

/** The steps that open a screen: wake, brightness, photo and fake call. */
@RunWith(RobolectricTestRunner.class)
public class ScreenStepsTest {
	private final Application app = RuntimeEnvironment.getApplication();

	private static Task task(String name, String params, String extra) {
		return new Task(null, name, 0L, 0L, null, null, params, extra, "true", "Shot", 1, 0);
	}

	private static void idle(long seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	private <T extends Activity> ActivityController<T> started(Class<T> type) {
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup();
	}

	@Test
	public void wakeScreenWakesForTheSetSecondsAndUnlockScreenOpensAndFinishes() {
		// Parameters [5, 0]: the screen is woken and the wake lock is held for five seconds.
		assertTrue(new WakeUpScreenAction(task("OPENSCREEN", "[5, 0]", ""), app, 0).execute());
		PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
		assertTrue(lock.isHeld());
		UnLockScreen screen = started(UnLockScreen.class).get();
		assertTrue((screen.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED) != 0);
		assertFalse(screen.isFinishing());
		// The unlock screen finishes after one second, while the wake lock stays held.
		idle(1);
		assertTrue(screen.isFinishing());
		idle(4);
		// Released once five seconds have passed in all, one plus four.
		assertFalse(lock.isHeld());
	}

	@Test
	public void brightnessIsSetAndRefreshScreenAppliesIt() throws Exception {
		assertTrue(new BrightnessAction(task("SCREENBRIGHT", "[200]", ""), app).execute());
		// A level above 0 sets the brightness and switches to manual mode, 0.
		assertEquals(200, Settings.System.getInt(app.getContentResolver(), "screen_brightness"));
		assertEquals(0, Settings.System.getInt(app.getContentResolver(), "screen_brightness_mode"));
		RefreshScreen screen = started(RefreshScreen.class).get();
		// The screen applies the level as a window fraction: 200 / 255 is about 0.784.
		assertEquals(200 / 255f, screen.getWindow().getAttributes().screenBrightness, 0.0001f);
		idle(1);
		assertTrue(screen.isFinishing());
		// automatic mode refreshes at the middle level
		assertTrue(new BrightnessAction(task("SCREENBRIGHT", "[0]", ""), app).execute());
		// Level 0 selects automatic mode, 1, and the screen then refreshes at 125 / 255.
		assertEquals(1, Settings.System.getInt(app.getContentResolver(), "screen_brightness_mode"));
		assertEquals(125 / 255f, started(RefreshScreen.class).get().getWindow().getAttributes().screenBrightness, 0.0001f);
	}

	@Test
	public void photosAreTakenIntoTheFolderOrTheMissingStorageIsLogged() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Camera.CameraInfo back = new Camera.CameraInfo();
		back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
		Camera.CameraInfo front = new Camera.CameraInfo();
		front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
		// Camera 1 faces front, so choosing the front camera must open id 1.
		ShadowCamera.addCameraInfo(0, back);
		ShadowCamera.addCameraInfo(1, front);
		File dir = new File(app.getFilesDir(), "photos");
		// flash on, front camera, 2 photos, 5 s apart
		assertTrue(new TakePhotoAction(task("TAKEPHOTO", "[2, 1, 1, 3]", dir.getPath()), app, 0).execute());
		CameraActivity screen = started(CameraActivity.class).get();
		SurfaceView view = (SurfaceView) screen.findViewById(R.id.camera_view);
		// Reports a surface size, as the system does once the preview is laid out.
		shadowOf(view).getFakeSurfaceHolder().emitSurfaceChanged(0, 640, 480);
		assertEquals(1, ShadowCamera.getLastOpenedCameraId());
		idle(1);
		assertEquals(1, dir.list().length);
		// Names hold the task label "Shot", an eight-digit date, a six-digit time and the photo's
		// count.
		assertTrue(dir.list()[0], dir.list()[0].matches("Shot_\\d{8}_\\d{6}_1\\.jpg"));
		// The second photo follows after the interval; then the screen finishes.
		idle(5);
		assertEquals(2, dir.list().length);
		assertTrue(screen.isFinishing());

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		int logId = TaskLogStore.addLogMessage(app, "photo");
		// With storage removed the action returns false, starts nothing and appends the reason to
		// the log entry whose id it was given.
		assertFalse(new TakePhotoAction(task("TAKEPHOTO", "[0, 0, 0, 0]", ""), app, logId).execute());
		assertNull(shadowOf(app).getNextStartedActivity());
		assertTrue(TaskLogStore.getLogs(app).get(0).endsWith(app.getString(R.string.camera_storage_unavailable)));
	}

	/** Runs a fake call from 5551234 after 10 s; returns its screen, ringing. */
	private ActivityController<FakePhoneActivity> call(String addToLog) {
		// Gives the default ringtone a known length so the fake media player can prepare it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(
				RingtoneManager.TYPE_RINGTONE)), new ShadowMediaPlayer.MediaInfo(5000, 0));
		// Parameters: 1, a 10 s wait, then the call-log flag passed in by each test.
		assertTrue(new FakeCallAction(task("FAKEPHONE", "[1, 10, " + addToLog + "]", "5551234"), app, 0).execute());
		ActivityController<FakePhoneActivity> controller = started(FakePhoneActivity.class);
		TextView number = (TextView) controller.get().findViewById(R.id.other_fake_phone_number);
		// Nothing is shown until the full ten seconds have passed.
		idle(9);
		assertEquals("", number.getText().toString());
		idle(1);
		assertEquals("5551234", number.getText().toString());
		assertTrue(shadowOf(app.getSystemService(Vibrator.class)).isVibrating());
		return controller;
	}

	private List<ShadowContentResolver.InsertStatement> callLog() {
		return shadowOf(app.getContentResolver()).getInsertStatements();
	}

	@Test
	public void fakeCallShowsTheNumberAfterTheWaitAndAnswerOrDeclineEndIt() {
		ActivityController<FakePhoneActivity> answered = call("1");
		FakePhoneActivity screen = answered.get();
		screen.findViewById(R.id.other_fake_phone_answer).performClick();
		assertFalse(shadowOf(app.getSystemService(Vibrator.class)).isVibrating());
		assertEquals(app.getString(R.string.other_fake_phone_talking),
				((TextView) screen.findViewById(R.id.other_fake_phone_state)).getText().toString());
		screen.findViewById(R.id.other_fake_phone_decline).performClick();
		assertTrue(screen.isFinishing());
		// The call log is read after destroy(), once the call screen is torn down.
		answered.destroy();
		ContentValues entry = callLog().get(0).getContentValues();
		assertEquals(CallLog.Calls.CONTENT_URI, callLog().get(0).getUri());
		assertEquals("5551234", entry.getAsString(CallLog.Calls.NUMBER));
		// An answered call is logged as incoming.
		assertEquals(CallLog.Calls.INCOMING_TYPE, entry.getAsInteger(CallLog.Calls.TYPE).intValue());

		ActivityController<FakePhoneActivity> declined = call("1");
		declined.get().findViewById(R.id.other_fake_phone_decline).performClick();
		assertTrue(declined.get().isFinishing());
		declined.destroy();
		// A call declined without answering is logged as missed.
		assertEquals(CallLog.Calls.MISSED_TYPE, callLog().get(1).getContentValues().getAsInteger(CallLog.Calls.TYPE).intValue());

		ActivityController<FakePhoneActivity> unlogged = call("0");
		unlogged.get().findViewById(R.id.other_fake_phone_decline).performClick();
		unlogged.destroy();
		// With the log flag 0, no third entry is inserted.
		assertEquals(2, callLog().size());
	}
}
