package com.obtania.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.IBinder;

import com.obtania.log.TaskTimer;
import com.obtania.task.util.TaskLogStore;
import com.obtania.timedo.R;
import com.obtania.timedo.util.FloatingWindow;
import com.obtania.widget.CustomDialogView;

import java.io.File;

/**
 * Records the microphone into PATH for LAST_TIME seconds behind a floating window that counts
 * down. Hiding the window leaves notice 6, which brings the window back.
 */
public class RecordService extends Service {

	static final String ACTION_SHOW = "com.obtania.action.RECORDER_SHOW";

	final Handler handler = new RecordTickHandler(this);
	Notification notification;
	NotificationManager notificationManager;
	PendingIntent pendingIntent;
	long startTime;
	int recordSeconds;
	FloatingWindow touchHelper;

	private final Runnable tickTask = new RecordTickTask(this);
	private final RecordActionReceiver actionReceiver = new RecordActionReceiver(this);
	MediaRecorder recorder;
	private CustomDialogView dialogView;
	private String path;
	private int format;
	private int elapsed;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		pendingIntent = PendingIntent.getBroadcast(this, 0, new Intent(ACTION_SHOW), 0);
		touchHelper = new FloatingWindow(this);
		registerReceiver(actionReceiver, new IntentFilter(ACTION_SHOW));
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		recordSeconds = intent.getIntExtra("com.obtania.extra.recorder.LAST_TIME", 30);
		format = intent.getIntExtra("com.obtania.extra.recorder.FORMAT", MediaRecorder.OutputFormat.AMR_NB);
		path = intent.getStringExtra("com.obtania.extra.recorder.PATH");
		new File(path).getParentFile().mkdirs();
		startTime = System.currentTimeMillis();
		notification = new Notification(R.drawable.timedo_icon,
				getString(R.string.recorder_recording), startTime);
		showWindow();
		startRecording();
		return START_NOT_STICKY;
	}

	/**
	 * Starts the recorder once; later calls find it running and do nothing.
	 */
	void startRecording() {
		if (recorder != null)
			return;
		recorder = new MediaRecorder();
		try {
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			recorder.setOutputFormat(format);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			recorder.setOutputFile(path);
			recorder.prepare();
			recorder.start();
		} catch (Exception e) {
			TaskLogStore.addLogMessage(this, getString(R.string.recorder_error) + path);
			recorder.release();
			recorder = null;
			stopSelf();
			return;
		}
		handler.postDelayed(tickTask, 1000L);
	}

	void onTick() {
		elapsed++;
		if (elapsed >= recordSeconds) {
			stopSelf();
			return;
		}
		dialogView.setContent((recordSeconds - elapsed) + getString(R.string.recorder_seconds_left));
		handler.postDelayed(tickTask, 1000L);
	}

	/** The close button stops the recording. */
	void handleButtonClick() {
		stopSelf();
	}

	/** A tap on notice 6 brings the window back. */
	void handleBroadcast() {
		notificationManager.cancel(6);
		showWindow();
	}

	private void showWindow() {
		dialogView = new CustomDialogView(this);
		dialogView.setTitle(getString(R.string.recorder_recording));
		dialogView.setContent((recordSeconds - elapsed) + getString(R.string.recorder_seconds_left));
		dialogView.setOkButton(getString(R.string.recorder_hidewindow), new RecordNotifyClickListener(this));
		dialogView.setCancelButton(getString(R.string.recorder_close), new RecordButtonClickListener(this));
		touchHelper.show(dialogView, -1, -1);
	}

	@Override
	public void onDestroy() {
		handler.removeCallbacks(tickTask);
		if (recorder != null) {
			try {
				recorder.stop();
			} catch (RuntimeException e) {
			}
			recorder.release();
			recorder = null;
			TaskLogStore.addLogMessage(this, getString(R.string.recorder_saved) + path);
		}
		touchHelper.hide();
		notificationManager.cancel(6);
		unregisterReceiver(actionReceiver);
		super.onDestroy();
		TaskTimer.scheduleService(RecordService.class.getName(), 8);
	}
}
