package com.obtania.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.util.Pair;

import com.obtania.database.NotificationHelper;
import com.obtania.log.TaskTimer;
import com.obtania.scheduler.GestureStore;
import com.obtania.timedo.R;
import com.obtania.timedo.util.RootShell;
import com.obtania.timedo.util.RootUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

/**
 * Replays the gesture stored under PREF_ID through root sendevent, LOOP_TIMES times with INTERVAL
 * ms after each pass. Each (delay ms, "device type code value") entry becomes a usleep and a
 * sendevent line of one script.
 */
public class PlayGestureService extends Service {

	private final PlayGestureReceiver stopReceiver = new PlayGestureReceiver(this);
	private final NotificationHelper notificationHelper = new NotificationHelper();
	private volatile boolean playing;
	private int loopTimes;
	private long interval;
	private File script;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		registerReceiver(stopReceiver, new IntentFilter("com.obtania.action.stopservice"));
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		loopTimes = intent.getIntExtra("com.obtania.extra.gesture.LOOP_TIMES", 1);
		interval = intent.getLongExtra("com.obtania.extra.gesture.INTERVAL", 1000L);
		boolean showPointer = intent.getBooleanExtra("com.obtania.extra.gesture.SHOW_POINTER", false);
		List<Pair<Long, String>> gestures = GestureStore.getGestures(this,
				intent.getLongExtra("com.obtania.extra.gesture.PREF_ID", 0L));
		if (gestures == null || !RootUtils.checkRootAndNotify(this) || !RootUtils.execAsRoot("")) {
			stopSelf();
			return START_NOT_STICKY;
		}
		StringBuilder lines = new StringBuilder("#!/system/bin/sh\n");
		if (showPointer)
			lines.append("settings put system pointer_location 1\n");
		for (Pair<Long, String> gesture : gestures)
			lines.append("usleep ").append(gesture.first * 1000L).append("\nsendevent ")
					.append(gesture.second).append('\n');
		if (showPointer)
			lines.append("settings put system pointer_location 0\n");
		// The pause after each pass is the script's argument, in ms.
		lines.append("usleep $(($1*1000))\n");
		script = new File(getFilesDir(), "gesture.sh");
		try {
			FileWriter writer = new FileWriter(script);
			writer.write(lines.toString());
			writer.close();
		} catch (IOException e) {
			stopSelf();
			return START_NOT_STICKY;
		}
		notificationHelper.showStopServiceNotification(this, getString(R.string.click_nowplayinggesture),
				getString(R.string.click_clicktostop), false);
		playing = true;
		new PlayGestureThread(this).start();
		return START_NOT_STICKY;
	}

	/** Runs on PlayGestureThread; a stop ends it after the current pass. */
	void play() {
		for (int i = 0; i < loopTimes && playing; i++)
			RootShell.runRootScript(String.valueOf(interval), script.getAbsolutePath());
		stopSelf();
	}

	void finishPlayback() {
		playing = false;
		stopSelf();
	}

	@Override
	public void onDestroy() {
		playing = false;
		notificationHelper.cancelNotification(this, 4);
		unregisterReceiver(stopReceiver);
		super.onDestroy();
		TaskTimer.scheduleService(PlayGestureService.class.getName(), 12);
	}
}
