/*
 * Plays one audio Uri per start in a MediaPlayer. Each start also shows a floating overlay whose
 * five control buttons land on randomly shuffled slots of an inflated layout, plus a notification
 * built with the track title. The music stream volume read in onCreate is kept in savedVolume and
 * onStartCommand sets a stored volume for playback; restoreVolume, also reached through cleanUp,
 * puts the saved level back. A receiver for the stop-service action is registered in onCreate and
 * unregistered in onDestroy, and bound clients get the binder.
 */
package com.obtania.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.IBinder;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.obtania.database.NotificationHelper;
import com.obtania.timedo.util.FloatingWindow;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class MusicService extends Service {
	private final IBinder binder = new MusicBinder(this);
	MediaPlayer player = null;

	MediaPlayer.OnCompletionListener completionListener = new MusicCompletionListener(
			this);

	MediaPlayer.OnPreparedListener preparedListener = new MusicPreparedListener(
			this);

	/**
	 * Sends a broadcast carrying only the given action, with no extras or target.
	 */
	static void sendAction(MusicService service, String action) {
		service.sendBroadcast(new Intent(action));
	}

	/**
	 * Expects a player that onStartCommand prepared; stop() on a MediaPlayer that was never
	 * prepared throws IllegalStateException.
	 */
	public final void stopPlayback() {
		player.stop();
	}

	void cleanUp() {
		restoreVolume();
	}

	void broadcastState(String action) {
		sendAction(this, action);
	}

	private MediaPlayer.OnCompletionListener trackCompletionListener = new MusicFinishListener(
			this);

	private MusicCommandReceiver stopReceiver;

	private View.OnClickListener playPauseClickListener = new MusicPlayPauseClickListener(
			this);
	private View.OnClickListener openAppClickListener = new MusicOpenAppClickListener(
			this);
	private View.OnClickListener stopClickListener = new MusicStopClickListener(
			this);

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		stopReceiver = new MusicCommandReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.obtania.action.stopservice");
		registerReceiver(stopReceiver, filter);

		// Read once per service instance, before any start changes the volume, so later starts
		// don't overwrite the level to restore.
		savedVolume = ((AudioManager) getSystemService(AUDIO_SERVICE))
				.getStreamVolume(AudioManager.STREAM_MUSIC);

		player = new MediaPlayer();
		player.setScreenOnWhilePlaying(true /* on */);
		// FULL_WAKE_LOCK keeps the device awake while the player runs; it needs the WAKE_LOCK
		// permission.
		player.setWakeMode(this, PowerManager.FULL_WAKE_LOCK);

		player.setOnPreparedListener(preparedListener);
		player.setOnCompletionListener(completionListener);
		// MediaPlayer holds one completion listener, so trackCompletionListener replaces the
		// completionListener set just above.
		player.setOnCompletionListener(trackCompletionListener);
	}

	@Override
	public void onDestroy() {
		// Pairs with the registration in onCreate, so the receiver stays registered for the whole
		// service lifetime.
		unregisterReceiver(stopReceiver);
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A sticky restart after the process was killed brings no intent and so nothing to play.
		if (intent == null) {
			stopSelf();
			return START_NOT_STICKY;
		}
		// Read as a Parcelable Uri; setDataSource and the title query below both use it.
		Uri musicUri = intent
				.getParcelableExtra("com.obtania.extra.music.MUSIC_URI");

		LayoutInflater layoutInflater = LayoutInflater.from(this);
		// A fresh layout is inflated per start, so each start gets new button and icon views.
		View contentView = layoutInflater.inflate(2130903050, null);

		List<ImageButton> buttons = new ArrayList<ImageButton>(
				Arrays.asList(controlButtonOne, controlButtonTwo,
						controlButtonThree, controlButtonFour,
						controlButtonFive));
		List<ImageView> icons = new ArrayList<ImageView>(Arrays.asList(
				controlIconOne, controlIconTwo, controlIconThree,
				controlIconFour, controlIconFive));

		List<Integer> buttonIds = new ArrayList<Integer>(Arrays.asList(
				2131165268, 2131165271,
				2131165274, 2131165277,
				2131165280));

		List<Integer> iconIds = new ArrayList<Integer>(Arrays.asList(
				2131165267, 2131165270,
				2131165273, 2131165276,
				2131165279));

		List<Integer> used = new ArrayList<Integer>();

		// Place the five controls on distinct, randomly chosen slots of the layout
		Random random = new Random();
		// Draws repeat until an unused slot comes up, so the loop ends only after five distinct
		// slots, on average after about 11.4 draws (5 times (1 + 1/2 + 1/3 + 1/4 + 1/5)).
		for (int placed = 0; placed < 5;) {
			int slot = random.nextInt(5);
			if (used.contains(slot))
				continue;
			used.add(slot);
			// placed picks which field pair receives the slot: the first new slot goes to
			// controlButtonOne and controlIconOne, the second to the Two fields, and so on.
			if (placed == 0) {
				// The same slot indexes buttonIds and iconIds, so each button keeps the icon of its own
				// slot.
				controlButtonOne = (ImageButton) contentView.findViewById(buttonIds
						.get(slot));
				controlIconOne = (ImageView) contentView.findViewById(iconIds
						.get(slot));
			} else if (placed == 1) {
				controlButtonTwo = (ImageButton) contentView.findViewById(buttonIds
						.get(slot));
				controlIconTwo = (ImageView) contentView.findViewById(iconIds
						.get(slot));
			} else if (placed == 2) {
				controlButtonThree = (ImageButton) contentView.findViewById(buttonIds
						.get(slot));
				controlIconThree = (ImageView) contentView.findViewById(iconIds
						.get(slot));
			} else if (placed == 3) {
				controlButtonFour = (ImageButton) contentView.findViewById(buttonIds
						.get(slot));
				controlIconFour = (ImageView) contentView.findViewById(iconIds
						.get(slot));
			} else if (placed == 4) {
				controlButtonFive = (ImageButton) contentView.findViewById(buttonIds
						.get(slot));
				controlIconFive = (ImageView) contentView.findViewById(iconIds
						.get(slot));
			}
			placed++;
		}

		// A second start replaces the overlay of the first.
		if (touchHelper != null)
			touchHelper.hide();
		touchHelper = new FloatingWindow(this);
		View.OnTouchListener listener = touchHelper.show(
				contentView);
		controlButtonOne.setOnTouchListener(listener);
		controlButtonTwo.setOnTouchListener(listener);
		controlButtonThree.setOnTouchListener(listener);
		controlButtonFour.setOnTouchListener(listener);
		controlButtonFive.setOnTouchListener(listener);

		boolean prepared = false;
		try {
			// reset returns the player to idle so that a second start can set a new data source on
			// the same player.
			player.reset();
			player.setDataSource(this, musicUri);
			player.prepare();
			prepared = true;
		} catch (IOException localIOException) {
		} catch (IllegalArgumentException localIllegalArgumentException) {
		}

		// A Uri that can't be opened leaves the player unprepared: the overlay shows, nothing plays.
		if (prepared)
			player.start();

		SharedPreferences prefsPrivateTitle = getSharedPreferences(
				"SHARE_PRE_CONFIG_TITLE",
				Context.MODE_MULTI_PROCESS);
		SharedPreferences prefs = getSharedPreferences(
				"SHARE_PRE_CURRENT_MUSIC_NAME", Context.MODE_PRIVATE);

		// The stored volume is a string; Integer.parseInt throws NumberFormatException on
		// non-numeric text.
		String currentVolume = prefs.getString(
				"CURRENT_MUSIC_VOLUME", null);

		AudioManager audio = (AudioManager) getSystemService(AUDIO_SERVICE);
		int volume = 1;
		if (currentVolume != null) {
			volume = Integer.parseInt(currentVolume);
		}
		// Playback starts at the saved stream volume, else 1, with no flags; the level read in
		// onCreate is what restoreVolume brings back.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);

		// Stays empty when the Uri yields no cursor or no rows, so the notification then gets an
		// empty track label.
		trackLabel = "";
		defaultLabel = getResources().getString(2131296616);

		// Queries the Uri's provider; the TITLE column of the first row is appended to a fixed
		// string-resource prefix.
		Cursor cursor = this.getContentResolver().query(musicUri, null, null,
				null, null);

		if (cursor != null) {
			int columnIndex = cursor
					.getColumnIndex(MediaStore.Audio.AudioColumns.TITLE);
			if (cursor.getCount() != 0) {
				cursor.moveToFirst();
				trackLabel = getResources().getString(
						2131296617)
						+ cursor.getString(columnIndex);
			}
			cursor.close();
		}

		// Each start creates a new NotificationHelper, which replaces the one in the field.
		notificationHelper = new NotificationHelper();
		notificationHelper.showStopServiceNotification(this, trackLabel,
				defaultLabel, false);

		// Slot three gets playPauseClickListener and slot two stopClickListener; slots one, four and
		// five share one icon and openAppClickListener.
		controlIconThree.setImageResource(2130837504);
		controlButtonThree.setOnClickListener(playPauseClickListener);

		controlIconTwo.setImageResource(2130837509);
		controlButtonTwo.setOnClickListener(stopClickListener);

		controlIconOne.setImageResource(2130837717);
		controlButtonOne.setOnClickListener(openAppClickListener);

		controlIconFour.setImageResource(2130837717);
		controlButtonFour.setOnClickListener(openAppClickListener);

		controlIconFive.setImageResource(2130837717);
		controlButtonFive.setOnClickListener(openAppClickListener);

		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * Sets the music stream back to the level read in onCreate, with no UI flags.
	 */
	public final void restoreVolume() {
		AudioManager audio = (AudioManager) getSystemService(AUDIO_SERVICE);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);
	}

	FloatingWindow touchHelper;
	private ImageButton controlButtonFive;
	private ImageButton controlButtonFour;
	private ImageButton controlButtonThree;
	private ImageButton controlButtonTwo;
	private ImageButton controlButtonOne;

	private ImageView controlIconFive;
	private ImageView controlIconFour;
	ImageView controlIconThree;
	private ImageView controlIconTwo;
	private ImageView controlIconOne;

	NotificationHelper notificationHelper;
	/**
	 * Music stream volume at creation; written only in onCreate.
	 */
	private int savedVolume;
	String trackLabel;
	String defaultLabel;
}
