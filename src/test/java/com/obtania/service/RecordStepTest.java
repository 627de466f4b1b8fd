/*
 * Tests the recording step. With storage mounted, StartRecordingEvent starts RecordService, and
 * the test checks the recorder's state, source, format and output path through its shadow. It then
 * advances the main looper past the set duration and expects the service to stop, release the
 * recorder and log the saved path. With storage removed, the step fails, starts no service and
 * logs the storage error.
 */
package com.obtania.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Looper;

import com.obtania.event.StartRecordingEvent;
import com.obtania.task.model.Task;
import com.obtania.task.util.TaskLogStore;
import com.obtania.timedo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.File;
import java.time.Duration;

/** The recording step: StartRecordingEvent starts RecordService, which records for the set time. */
@RunWith(RobolectricTestRunner.class)
public class RecordStepTest {
	private Application app;
	private int logId;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// The step writes its errors to this log entry; the storage test reads it back.
		logId = TaskLogStore.addLogMessage(app, "record");
	}

	private boolean runStep(String params, String dir) {
		// The task name "Memo" becomes the prefix of the output file name.
		Task task = new Task(null, "RECORD", 0L, 0L, null, null, params, dir, "true", "Memo", 1, 0);
		return new StartRecordingEvent(task, app, logId).execute();
	}

	@Test
	public void recordsForTheSetSecondsToTheNamedFileThenStopsAndLogs() {
		// The step checks external storage state before it starts anything.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// The directory is not created here; the later isDirectory check shows that starting the
		// recording creates it.
		File dir = new File(app.getFilesDir(), "rec");
		// 3gp for 3 seconds
		assertTrue(runStep("[1, 3]", dir.getPath()));
		ServiceController<RecordService> controller = Robolectric.buildService(RecordService.class,
				shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
		RecordService service = controller.get();
		ShadowMediaRecorder recorder = shadowOf(service.recorder);
		assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
		assertEquals(MediaRecorder.AudioSource.MIC, recorder.getAudioSource());
		assertEquals(MediaRecorder.OutputFormat.THREE_GPP, recorder.getOutputFormat());
		String path = recorder.getOutputPath();
		// The expected name is the task name, an underscore, eight digits, an underscore, six
		// digits and ".3gp" for format 1.
		assertTrue(path, path.matches(dir.getPath() + "/Memo_\\d{8}_\\d{6}\\.3gp"));
		assertTrue(dir.isDirectory());

		// After 2 s the service is still running, and after the third second it has stopped
		// itself, matching the set 3 seconds.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertFalse(shadowOf(service).isStoppedBySelf());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(shadowOf(service).isStoppedBySelf());
		// Destroying the service releases the recorder; the first stored log then ends with the
		// saved message and the output path.
		controller.destroy();
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
		assertTrue(TaskLogStore.getLogs(app).get(0).endsWith(app.getString(R.string.recorder_saved) + path));
	}

	@Test
	public void withNoStorageTheStepLogsItsError() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		// Removed storage makes execute return false before any service is started.
		assertFalse(runStep("[0, 30]", ""));
		assertNull(shadowOf(app).getNextStartedService());
		assertTrue(app.getSharedPreferences("taskLog", 0).getString("storedLogPre" + logId, "")
				.endsWith(app.getString(R.string.recorder_storage_unavailable)));
	}
}
