/*
 * Checks that RecordGestureLoadTask parses recorded getevent lines into
 * GestureSettingView.gestureList. The lines are fed out of time order. The task runs synchronously
 * because the AsyncTask executor is replaced with a direct call, and the main looper is idled so
 * the result is published.
 */
package com.obtania.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Pair;

import com.obtania.task.view.settings.GestureSettingView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Arrays;

/** RecordGestureLoadTask turns a recording's getevent lines into the gesture list. */
@RunWith(RobolectricTestRunner.class)
public class GestureRecordLoadTest {
	@Test
	public void paddedLinesLoadInTimeOrderWithTheirDelays() {
		RecordGestureService service = Robolectric.buildService(RecordGestureService.class).create().get();
		service.recordedEvents.addAll(Arrays.asList(
				"[   100.500000] /dev/input/event2: 0003 0035 000001a2",
				"[   100.250000] /dev/input/event2: 0003 0036 00000100"));
		// Runs the background work on the calling thread; idling the main looper then delivers the
		// post-execute step.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		new RecordGestureLoadTask(service).execute();
		shadowOf(Looper.getMainLooper()).idle();
		// The 100.25 line sorts first with delay 0, and the 100.5 line follows 250 ms later. The
		// hex fields become decimals: 0036 is 54 and 00000100 is 256; 0035 is 53 and 000001a2 is
		// 418.
		assertEquals(Arrays.asList(new Pair<Long, String>(0L, "/dev/input/event2 3 54 256"),
				new Pair<Long, String>(250L, "/dev/input/event2 3 53 418")), GestureSettingView.gestureList);
	}
}
