/*
 * Covers the tap-gesture step. The first test drives GestureSettingView's record and stop buttons,
 * which start TouchFullScreen with action type 1 or 2. It then feeds raw getevent lines to
 * LogImportTask and checks the gesture list built from them. The second test stores a gesture
 * under preference id 77, runs GestureTaskAction with it and follows the started
 * PlayGestureService until it stops. GestureSettingView.gestureList is static, so what the import
 * leaves there outlives the screen that made it.
 */
package com.obtania.task.view.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.util.Pair;
import android.widget.LinearLayout;

import com.obtania.event.GestureTaskAction;
import com.obtania.scheduler.GestureStore;
import com.obtania.service.PlayGestureService;
import com.obtania.task.model.Task;
import com.obtania.task.view.settings.GestureSettingView;
import com.obtania.util.ListCodec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The gesture step: record and stop screens, the import of getevent lines, and the replay. */
@RunWith(RobolectricTestRunner.class)
public class GestureStepTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void recordAndStopOpenAndCloseTheScreenAndTheLinesBecomeTheGestureList() {
		// A plain activity hosts the setting view, whose buttons start their screens from it.
		Activity editor = Robolectric.buildActivity(Activity.class).setup().get();
		LinearLayout layout = new LinearLayout(editor);
		new GestureSettingView(editor).addViews(layout);

		layout.findViewById(com.obtania.util.R.id.item_button_button1).performClick();
		Intent record = shadowOf(editor).getNextStartedActivity();
		assertEquals(1, record.getIntExtra("extra_ACTION_TYPE", 0));
		// no su here: the record screen closes at once
		assertTrue(Robolectric.buildActivity(TouchFullScreen.class, record).setup().get().isFinishing());

		layout.findViewById(com.obtania.util.R.id.item_button_button2).performClick();
		Intent stop = shadowOf(editor).getNextStartedActivity();
		assertEquals(2, stop.getIntExtra("extra_ACTION_TYPE", 0));
		// its close broadcast reaches ScreenFinishReceiver
		assertTrue(Robolectric.buildActivity(TouchFullScreen.class, stop).setup().get().isFinishing());

		// the lines a recording reads, out of order
		TouchFullScreen importing = Robolectric.buildActivity(TouchFullScreen.class, stop).create().get();
		// Timestamps are out of order on purpose: 100.5, 100.25 and 100.625 seconds.
		importing.eventLines.addAll(Arrays.asList(
				"[   100.500000] /dev/input/event2: 0003 0035 000001a2",
				"[   100.250000] /dev/input/event2: 0003 0036 00000100",
				"[   100.625000] /dev/input/event2: 0000 0000 00000000"));
		// Runs the task's background work inline, so idling the main looper delivers its result.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		new LogImportTask(importing, (byte) 0).execute();
		shadowOf(Looper.getMainLooper()).idle();
		// Lines come out sorted by timestamp. Each delay is the gap to the previous line in ms: 0
		// for the first, 250 from 100.25 to 100.5, and 125 to 100.625. Hex fields become decimal:
		// 0035 is 53, 0036 is 54, 1a2 is 418 and 100 is 256.
		assertEquals(Arrays.asList(new Pair<Long, String>(0L, "/dev/input/event2 3 54 256"),
				new Pair<Long, String>(250L, "/dev/input/event2 3 53 418"),
				new Pair<Long, String>(125L, "/dev/input/event2 0 0 0")), GestureSettingView.gestureList);
		// The import finishes the screen once the list is written.
		assertTrue(importing.isFinishing());
	}

	@Test
	public void replayEndsInItsNotRootedBranch() {
		List<Pair<Long, String>> gesture = new ArrayList<Pair<Long, String>>();
		gesture.add(new Pair<Long, String>(0L, "/dev/input/event2 3 53 418"));
		gesture.add(new Pair<Long, String>(40L, ""));
		// The preference name is the title_gesture prefix plus the id that the task parameters
		// name.
		app.getSharedPreferences("title_gesture77", 0).edit()
				.putString("gesture_content", ListCodec.encode(gesture)).commit();
		// read back as stored, an entry with empty content too
		assertEquals(gesture, GestureStore.getGestures(app, 77));
		// The last parameter, 77, is the stored gesture the action asks the service to play.
		Task task = new Task(null, "CLICK", 0L, 0L, null, null, "[2, 500, 0, 77]", "", "true", "Tap", 1, 0);
		assertTrue(new GestureTaskAction(task, app, 0).execute());
		Intent intent = shadowOf(app).getNextStartedService();
		assertEquals(77L, intent.getLongExtra("com.obtania.extra.gesture.PREF_ID", 0L));
		PlayGestureService service = Robolectric.buildService(PlayGestureService.class, intent)
				.create().startCommand(0, 1).get();
		// Without root the service stops itself and posts no notification with id 4.
		assertTrue(shadowOf(service).isStoppedBySelf());
		assertNull(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(4));
	}
}
