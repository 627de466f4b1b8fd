/*
 * Tests the music step and the two music services. runStep has PlayMusicAction execute a MUSIC
 * task and returns the service intent it starts; start drives NewMusicService through create and
 * startCommand. idle advances the main looper clock, which runs the fade, loop and snooze timers,
 * and click presses a button on the newest overlay window. Results are read from the player field,
 * the music stream volume and the run log under logId. The last test drives MusicService directly.
 */
package com.obtania.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerImpl;

import com.obtania.event.PlayMusicAction;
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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.List;

/** The music step: PlayMusicAction starts NewMusicService, which plays, snoozes and stops. */
@RunWith(RobolectricTestRunner.class)
public class MusicStepTest {
	/**
	 * Row 5 matches the Media provider's row, and setUp registers 10 s of media for this URI only.
	 */
	private static final Uri SONG = Uri.parse("content://media/external/audio/media/5");
	private Application app;
	private AudioManager audio;
	/**
	 * Every step logs under this id, and log() reads it back under the key "storedLogPre" + logId.
	 */
	private int logId;

	/** A media store that holds one sound, row 5 titled "Song", whatever the query. */
	public static final class Media extends ContentProvider {
		@Override public boolean onCreate() { return true; }
		/**
		 * Ignores its arguments and returns a new one-row cursor every time, so every lookup finds
		 * id 5 titled "Song".
		 */
		@Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
			MatrixCursor cursor = new MatrixCursor(new String[] { "_id", "title" });
			cursor.addRow(new Object[] { "5", "Song" });
			return cursor;
		}
		@Override public String getType(Uri uri) { return null; }
		@Override public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override public int delete(Uri uri, String s, String[] a) { return 0; }
		@Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
	}

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		audio = app.getSystemService(AudioManager.class);
		// Starting volume 3 is the value each stop is expected to restore.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
		logId = TaskLogStore.addLogMessage(app, "music");
		Robolectric.setupContentProvider(Media.class, "media");
		// Gives SONG a 10000 ms duration with no preparation delay. URIs without registered media
		// cannot play, which the bad-sound tests rely on.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, SONG),
				new ShadowMediaPlayer.MediaInfo(10000, 0));
	}

	/** Runs the step with these parameters and source; returns the intent it started. */
	private Intent runStep(String params, String source) {
		Task task = new Task(null, "MUSIC", 0L, 0L, null, null, params, source, "true", "Wake", 1, 0);
		// execute must succeed. The started intent is taken off the shadow queue, so each call
		// consumes exactly one started service.
		assertTrue(new PlayMusicAction(task, app, logId).execute());
		return shadowOf(app).getNextStartedService();
	}

	private ServiceController<NewMusicService> start(Intent intent) {
		return Robolectric.buildService(NewMusicService.class, intent).create().startCommand(0, 1);
	}

	private String log() {
		return app.getSharedPreferences("taskLog", 0).getString("storedLogPre" + logId, "");
	}

	private void idle(long seconds) {
		// Advances the looper clock by the given seconds, running every delayed task due by then.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	/** Clicks the overlay's button: button_ok snoozes, button_cancel stops. */
	private void click(int id) {
		WindowManagerImpl wm = (WindowManagerImpl) app.getSystemService(WindowManager.class);
		List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
		// Uses the last window because overlays from earlier services in the same test may still
		// be attached.
		views.get(views.size() - 1).findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void playsAtTheVolumeLoopsAsSetThenStopsAndRestores() {
		// type 0, volume 7, snooze 5 min, no auto snooze, loop index 1 = one repeat, fade in
		Intent intent = runStep("[0, 7, 0, 0, 1, 0, 0, 1]", SONG.toString());
		assertEquals(SONG, intent.getParcelableExtra("com.obtania.extra.music.MUSIC_URI"));
		NewMusicService service = start(intent).get();
		assertTrue(service.player.isPlaying());
		assertTrue(service.player.isLooping());
		// With fade in, playback starts at volume 1 and has reached the set 7 after 6 s.
		assertEquals(1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		idle(6);
		assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertTrue(service.player.isPlaying());
		// two plays of 10 s, counted from the start
		idle(14);
		// After the loops end, the player is released, volume 3 is restored and the log names the
		// title from the Media provider.
		assertNull(service.player);
		assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertTrue(log().contains(app.getString(R.string.music_stopped) + "Song"));
		assertTrue(shadowOf(service).isStoppedBySelf());
	}

	@Test
	public void snoozePlaysAgainAfterTheSnoozeTimeAndStopEndsIt() {
		// snooze index 1 = 10 min, played once
		NewMusicService service = start(runStep("[0, 9, 1, 0, 0, 0, 0, 0]", SONG.toString())).get();
		// With no fade in, the set volume 9 applies at once, and loop index 0 means no looping.
		assertEquals(9, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertFalse(service.player.isLooping());
		click(com.obtania.util.R.id.button_ok);
		assertNull(service.player);
		// Snooze index 1 logs 10 minutes; the next two idles check that playback resumes at 600 s
		// and not at 599 s.
		assertTrue(log().contains(app.getString(R.string.music_snoozemodeisopen) + "10"));
		idle(599);
		assertNull(service.player);
		idle(1);
		assertTrue(service.player.isPlaying());
		click(com.obtania.util.R.id.button_cancel);
		assertNull(service.player);
		assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertTrue(shadowOf(service).isStoppedBySelf());
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Good"));
	}

	/** The user's volume key: the music volume changes, and Android says so. */
	private void volumeKey(int volume) {
		// Changes the volume and then sends the broadcast the service listens for, as a hardware
		// key would.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
		app.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION"));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void volumeKeysSnoozeOrStopAsSetButTheServicesOwnRiseDoesNot() {
		// fade in, volume keys (index 8) 1 = snooze
		NewMusicService service = start(runStep("[0, 7, 0, 0, 0, 0, 0, 1, 1]", SONG.toString())).get();
		idle(2);
		// This first press, to 3, must leave playback running.
		volumeKey(3);
		assertTrue(service.player.isPlaying());
		volumeKey(5);
		// The press to 5 snoozes with snooze index 0, logged as 5 minutes, and the service stays
		// alive for the replay.
		assertNull(service.player);
		assertTrue(log().contains(app.getString(R.string.music_snoozemodeisopen) + "5"));
		assertFalse(shadowOf(service).isStoppedBySelf());
		// 2 = stop
		service = start(runStep("[0, 7, 0, 0, 0, 0, 0, 0, 2]", SONG.toString())).get();
		volumeKey(2);
		assertTrue(shadowOf(service).isStoppedBySelf());
	}

	@Test
	public void playedOnceEndsOnCompletionAndAutoSnoozeSnoozesInstead() {
		NewMusicService service = start(runStep("[0, 5, 0, 0, 0, 0, 0, 0]", SONG.toString())).get();
		// Ten seconds is the registered length, so with one play and no auto snooze the service
		// stops itself on completion.
		idle(10);
		assertTrue(shadowOf(service).isStoppedBySelf());
		// Index 3 set to 1 turns completion into a snooze: the service stays, and after the 300 s
		// snooze the player plays again.
		service = start(runStep("[0, 5, 0, 1, 0, 0, 0, 0]", SONG.toString())).get();
		idle(10);
		assertFalse(shadowOf(service).isStoppedBySelf());
		idle(300);
		assertTrue(service.player.isPlaying());
	}

	@Test
	public void folderPicksAFileAndNoFileFallsBackToTheAlarmSound() throws Exception {
		File dir = new File(app.getFilesDir(), "songs");
		dir.mkdirs();
		new File(dir, "a.mp3").createNewFile();
		// Type 2 takes a folder as the source. The picked file name is logged, and the URI comes
		// from the Media provider, which answers any lookup with row 5.
		Intent intent = runStep("[2, 5, 0, 0, 0, 0, 0, 0]", dir.getPath());
		assertTrue(log().contains(app.getString(R.string.music_randompick) + "a.mp3"));
		assertTrue(intent.getParcelableExtra("com.obtania.extra.music.MUSIC_URI").toString().equals("content://media/internal/audio/media/5"));

		// An empty folder logs the no-music error and falls back to the default alarm sound.
		new File(dir, "a.mp3").delete();
		intent = runStep("[2, 5, 0, 0, 0, 0, 0, 0]", dir.getPath());
		assertTrue(log().contains(app.getString(R.string.music_nomusicerror)));
		assertEquals(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM),
				intent.getParcelableExtra("com.obtania.extra.music.MUSIC_URI"));
	}

	@Test
	public void aSoundThatCannotPlayIsLoggedAndStops() {
		// row 5 of the internal store has no media registered here
		NewMusicService service = start(runStep("[0, 5, 0, 0, 0, 0, 0, 0]", "content://media/internal/audio/media/5")).get();
		// The invalid-URI message is logged, the service stops itself and volume 3 is restored.
		assertTrue(log().contains(app.getString(R.string.music_invaliduri)));
		assertTrue(shadowOf(service).isStoppedBySelf());
		assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void overlayPlayerTakesTheSavedVolumeAndOutlivesASecondStartABadSoundAndARestart() {
		// MusicService reads its volume from this saved string rather than from step parameters.
		app.getSharedPreferences("SHARE_PRE_CURRENT_MUSIC_NAME", 0).edit().putString("CURRENT_MUSIC_VOLUME", "6").commit();
		// Only create runs here, so the player's shadow can be set to throw before the first
		// start.
		ServiceController<MusicService> controller = Robolectric.buildService(MusicService.class,
				new Intent().putExtra("com.obtania.extra.music.MUSIC_URI", SONG)).create();
		MusicService service = controller.get();
		// as on a device, starting a player that isn't prepared throws
		shadowOf(service.player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
		controller.startCommand(0, 1);
		assertTrue(service.player.isPlaying());
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		// A second start must not add another overlay; exactly one window stays attached.
		controller.startCommand(0, 2);
		WindowManagerImpl wm = (WindowManagerImpl) app.getSystemService(WindowManager.class);
		assertEquals(1, ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews().size());
		// no media registered for this row: the overlay shows and nothing plays
		controller.withIntent(new Intent().putExtra("com.obtania.extra.music.MUSIC_URI",
				Uri.parse("content://media/internal/audio/media/5"))).startCommand(0, 3);
		assertFalse(service.player.isPlaying());
		// restarted after the process was killed: no intent
		assertEquals(Service.START_NOT_STICKY, service.onStartCommand(null, 0, 4));
		assertTrue(shadowOf(service).isStoppedBySelf());
	}
}
