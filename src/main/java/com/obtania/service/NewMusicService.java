package com.obtania.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Vibrator;

import com.obtania.database.NotificationHelper;
import com.obtania.log.TaskTimer;
import com.obtania.task.util.TaskLogStore;
import com.obtania.timedo.R;
import com.obtania.timedo.util.FloatingWindow;
import com.obtania.util.AudioUtils;
import com.obtania.widget.CustomDialogView;

/**
 * Alarm-style player of the music step. It plays MUSIC_URI on the music stream at MUSIC_VOLUME
 * behind a floating window with snooze and stop, and puts the old volume back when it stops.
 * The timer tasks are posted to the handler, so their delays run on the main looper.
 */
public class NewMusicService extends Service {

	final Handler handler = new NewMusicHandler(this);

	private final Runnable snoozeTask = new NewMusicSnoozeTask(this);
	private final Runnable endTask = new NewMusicEndTask(this);
	private final Runnable fadeTask = new NewMusicFadeTask(this);
	// Power key snoozes, headphones unplugged and the stop notice stop.
	private final NewMusicSnoozeReceiver snoozeReceiver = new NewMusicSnoozeReceiver(this);
	private final NewMusicHeadsetReceiver headsetReceiver = new NewMusicHeadsetReceiver(this);
	private final NewMusicStopReceiver stopReceiver = new NewMusicStopReceiver(this);
	// A volume key snoozes or stops as the step's volume-key option says.
	private final NewMusicVolumeReceiver volumeReceiver = new NewMusicVolumeReceiver(this);
	private final NotificationHelper notificationHelper = new NotificationHelper();

	MediaPlayer player;
	private FloatingWindow touchHelper;
	private AudioManager audio;
	private Vibrator vibrator;

	private int logId, volume, snoozeTime, autoSnooze, loop, vibrate, forceSpeaker,
			graduallyVolume, volumeBehavior, fadeVolume;
	private int savedVolume = -1;
	private boolean savedSpeaker;
	private Uri uri;
	private String memo, name, title;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		audio = (AudioManager) getSystemService(AUDIO_SERVICE);
		vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		touchHelper = new FloatingWindow(this);
		registerReceiver(snoozeReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
		registerReceiver(headsetReceiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
		registerReceiver(stopReceiver, new IntentFilter("com.obtania.action.stopservice"));
		registerReceiver(volumeReceiver, new IntentFilter("android.media.VOLUME_CHANGED_ACTION"));
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A new step replaces the alarm that may still ring; the volume saved first stays.
		release();
		logId = intent.getIntExtra("com.obtania.extra.music.LOG_ID", 0);
		uri = intent.getParcelableExtra("com.obtania.extra.music.MUSIC_URI");
		volume = intent.getIntExtra("com.obtania.extra.music.MUSIC_VOLUME", 0);
		snoozeTime = intent.getIntExtra("com.obtania.extra.music.MUSIC_SNOOZETIME", 5);
		autoSnooze = intent.getIntExtra("com.obtania.extra.music.MUSIC_AUTOSNOOZE", 0);
		loop = intent.getIntExtra("com.obtania.extra.music.MUSIC_LOOP", 0);
		vibrate = intent.getIntExtra("com.obtania.extra.music.MUSIC_VIBRATE", 0);
		forceSpeaker = intent.getIntExtra("com.obtania.extra.music.MUSIC_FORCESPEAKER", 0);
		graduallyVolume = intent.getIntExtra("com.obtania.extra.music.MUSIC_GRADUALLYVOLUME", 0);
		volumeBehavior = intent.getIntExtra("com.obtania.extra.music.MUSIC_VOLUME_BEHAVIOR", 1);
		memo = intent.getStringExtra("com.obtania.extra.music.MUSIC_MEMO");
		name = intent.getStringExtra("com.obtania.extra.music.MUSIC_NAME");
		title = AudioUtils.getTitle(this, uri);
		if (title == null)
			title = uri.getLastPathSegment();
		if (savedVolume == -1) {
			savedVolume = AudioUtils.getVolume(this, AudioManager.STREAM_MUSIC);
			savedSpeaker = audio.isSpeakerphoneOn();
		}
		startAlarm();
		return START_NOT_STICKY;
	}

	/**
	 * Plays from the start. LOOP -1 loops for good, 0 plays once and ends on completion, and n
	 * plays n + 1 times, ended by NewMusicEndTask.
	 */
	void startAlarm() {
		player = new MediaPlayer();
		player.setAudioStreamType(AudioManager.STREAM_MUSIC);
		player.setOnCompletionListener(new NewMusicCompletionListener(this));
		try {
			player.setDataSource(this, uri);
			player.prepare();
		} catch (Exception e) {
			TaskLogStore.appendLogMessage(this, getString(R.string.music_invaliduri), logId);
			stopAlarm();
			return;
		}
		player.setLooping(loop != 0);
		if (loop > 0)
			handler.postDelayed(endTask, (long) player.getDuration() * (loop + 1));
		if (forceSpeaker == 1)
			audio.setSpeakerphoneOn(true);
		// Fading in starts at 1 and adds one step a second up to the chosen volume.
		fadeVolume = (graduallyVolume == 1) ? Math.min(1, volume) : volume;
		AudioUtils.setVolume(this, AudioManager.STREAM_MUSIC, fadeVolume);
		if (fadeVolume < volume)
			handler.postDelayed(fadeTask, 1000L);
		if (vibrate == 1)
			vibrator.vibrate(new long[] { 500, 500 }, 0);
		player.start();

		CustomDialogView view = new CustomDialogView(this);
		view.setTitle(name);
		view.setContent((memo != null && memo.length() != 0) ? memo
				: getString(R.string.music_nowplaying) + title);
		view.setOkButton(getString(R.string.music_snooze), new NewMusicSnoozeClickListener(this));
		view.setCancelButton(getString(R.string.music_close), new NewMusicStopClickListener(this));
		touchHelper.show(view, -1, -1);
		notificationHelper.showStopServiceNotification(this, name,
				getString(R.string.music_clicktofinish), false);
	}

	void raiseVolume() {
		if (fadeVolume < volume) {
			AudioUtils.setVolume(this, AudioManager.STREAM_MUSIC, ++fadeVolume);
			handler.postDelayed(fadeTask, 1000L);
		}
	}

	/**
	 * Stops the sound and plays it again after the snooze minutes; does nothing while snoozing.
	 */
	void snooze() {
		if (player == null)
			return;
		release();
		handler.postDelayed(snoozeTask, snoozeTime * 60000L);
		TaskLogStore.appendLogMessage(this, getString(R.string.music_snoozemodeisopen) + snoozeTime,
				logId);
		notificationHelper.showStopServiceNotification(this, getString(R.string.music_snoozemodeisopen)
				+ snoozeTime, getString(R.string.music_clicktofinishsnooze), false);
	}

	/**
	 * While the alarm rings, a music volume other than the one the service set last is a volume
	 * key: behaviour 1 snoozes, 2 stops, 0 does nothing. The service's own changes leave them equal.
	 */
	void volumeChanged(Context context, Intent intent) {
		if (player == null || AudioUtils.getVolume(this, AudioManager.STREAM_MUSIC) == fadeVolume)
			return;
		if (volumeBehavior == 1)
			snoozeReceiver.onReceive(context, intent);
		else if (volumeBehavior == 2)
			stopReceiver.onReceive(context, intent);
	}

	/**
	 * The end of the last loop, or of the loop time: snoozes when auto snooze is on, else stops.
	 */
	void finishPlaying() {
		if (autoSnooze == 1)
			snooze();
		else
			stopAlarm();
	}

	void stopAlarm() {
		release();
		AudioUtils.setVolume(this, AudioManager.STREAM_MUSIC, savedVolume);
		audio.setSpeakerphoneOn(savedSpeaker);
		notificationHelper.cancelNotification(this, 4);
		TaskLogStore.appendLogMessage(this, getString(R.string.music_stopped) + title, logId);
		new Handler(Looper.getMainLooper()).post(new GreetingToastRunnable(this));
		stopSelf();
	}

	private void release() {
		handler.removeCallbacks(snoozeTask);
		handler.removeCallbacks(endTask);
		handler.removeCallbacks(fadeTask);
		if (player != null) {
			player.release();
			player = null;
		}
		vibrator.cancel();
		touchHelper.hide();
	}

	@Override
	public void onDestroy() {
		release();
		unregisterReceiver(snoozeReceiver);
		unregisterReceiver(headsetReceiver);
		unregisterReceiver(stopReceiver);
		unregisterReceiver(volumeReceiver);
		super.onDestroy();
		TaskTimer.scheduleService(NewMusicService.class.getName(), 7);
	}
}
