/*
 * Starts an audio recording through RecordService, but only if external storage is mounted. The
 * first task parameter chooses the output and the second the duration in seconds. The extra
 * parameter replaces the default directory, and the file name joins the task's display name with a
 * timestamp. The service receives duration, format and path as intent extras while a CPU wake lock
 * is held.
 */
package com.obtania.event;

import android.content.Context;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Environment;

import com.obtania.service.RecordService;
import com.obtania.task.model.Task;
import com.obtania.task.util.TaskLogStore;
import com.obtania.timedo.util.CpuWakeLock;
import com.obtania.util.NumberParser;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class StartRecordingEvent extends TaskAction {
	public StartRecordingEvent(Task task, Context context, int logId) {
		super(task, context, logId);
	}

	@Override
	public final boolean execute() {
		// Without mounted storage nothing is recorded: the task log gets a message and execute
		// returns false.
		if (!Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			TaskLogStore.appendLogMessage(context,
					context.getString(2131296471), logId);
			return false;
		}

		int seconds = 30;
		int inputSource = 0;
		int format = 0;
		String extName = ".amr";
		String dirPath;

		dirPath = Environment.getExternalStorageDirectory() + "/"
				+ "record" + "/";

		// Both values are read only when at least two parameters exist; otherwise source 0 and 30
		// seconds stay.
		if (task.getParameters() != null && task.getParameters().size() >= 2) {
			inputSource = NumberParser.parseInt((String) task.getParameters().get(0), 0);
			seconds = NumberParser.parseInt((String) task.getParameters().get(1), 30);
		}

		if (task.getExtraParameter() != null
				&& task.getExtraParameter().length() != 0) {
			dirPath = task.getExtraParameter();
		}

		// The first parameter picks the output: 0 records AMR, 1 records 3GP
		switch (inputSource) {
		case 0:
			format = MediaRecorder.OutputFormat.AMR_NB;
			extName = ".amr";
			break;
		default:
			format = MediaRecorder.OutputFormat.AMR_NB;
			extName = ".amr";
			break;
		case 1:
			format = MediaRecorder.OutputFormat.THREE_GPP;
			extName = ".3gp";
			break;
		}

		SimpleDateFormat dateFormat = new SimpleDateFormat("_yyyyMMdd_HHmmss");
		String date = dateFormat
				.format(Calendar.getInstance().getTime());
		// For a task named Alarm with AMR output the name part is Alarm_yyyyMMdd_HHmmss.amr,
		// filled with the current local time.
		String filePath = dirPath + "/" + task.getDisplayName() + date + extName;

		CpuWakeLock.acquire(context, RecordService.class.getName(), 8);
		Intent serviceIntent = new Intent(context, RecordService.class);
		serviceIntent.putExtra("com.obtania.extra.recorder.LAST_TIME", seconds);
		serviceIntent.putExtra("com.obtania.extra.recorder.FORMAT", format);
		serviceIntent.putExtra("com.obtania.extra.recorder.PATH", filePath);
		context.startService(serviceIntent);

		return true;
	}
}
