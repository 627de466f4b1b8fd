/*
 * Plays the checked audio item for preview. It acts only for media types 1 and 3, which
 * MediaPicker maps to its two audio sources, and does nothing when no row is checked.
 */
package com.obtania.view;

import android.content.ContentUris;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

final class MediaAuditionListener implements View.OnClickListener {
	final MediaPicker picker;

	MediaAuditionListener(MediaPicker mediaPicker) {
		picker = mediaPicker;
	}

	@Override
	public final void onClick(View view) {
		if (picker.mediaType == 1 || picker.mediaType == 3) {
			long[] ids = picker.listView.getCheckedItemIds();
			if (ids.length == 0) {
				return;
			}
			// The checked row id is the media record id from the cursor, appended to the content
			// uri to address that one item.
			Uri uri = ContentUris.withAppendedId(picker.contentUri, ids[0]);
			// stop current playback, or create a new player
			if (picker.player != null && picker.player.isPlaying()) {
				// A player that is playing is stopped and reused; otherwise a new player is stored
				// in the field.
				picker.stopPlayback();
			} else {
				picker.player = new MediaPlayer();
			}
			// play the checked item
			try {
				// reset puts the player back to idle so it can take a new source; prepare is
				// synchronous and blocks until playback is ready.
				picker.player.reset();
				picker.player.setDataSource(picker, uri);
				picker.player.setAudioStreamType(AudioManager.STREAM_MUSIC);
				picker.player.prepare();
				picker.player.setLooping(false);
				picker.player.start();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
