/*
 * Static helpers over AudioManager and the content resolver: read a stream's current and maximum
 * volume, set its volume, look up a media item's title, and test whether a content URI yields any
 * row. Each call fetches AudioManager from the given context again, and nothing is cached between
 * calls.
 */
package com.obtania.util;

import android.content.Context;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.Uri;
import android.provider.MediaStore;

public final class AudioUtils {

	public static final int getMaxVolume(Context context, int streamType) {
		AudioManager audio = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);

		return audio.getStreamMaxVolume(streamType);
	}

	/**
	 * 获取媒体标题
	 * 
	 * @param context
	 * @param uri
	 * @return 标题；查询出错时返回uri字符串
	 */
	public static final String getTitle(Context context, Uri uri) {
		// Stays null when uri is null, the query returns no cursor, or the result has no rows; if
		// reading throws, the uri's string form is returned instead.
		String title = null;

		if (uri != null) {
			Cursor cursor = context.getContentResolver().query(uri, null, null,
					null, null);

			try {
				if (cursor != null) {
					// getColumnIndex returns -1 when the result has no title column.
					int titleColumnIndex = cursor
							.getColumnIndex(MediaStore.Audio.Media.TITLE);

					// Checking the count first avoids reading from an empty result, so no rows
					// leaves title null rather than falling into the catch.
					if (cursor.getCount() != 0) {
						cursor.moveToFirst();

						title = cursor.getString(titleColumnIndex);
					}

					cursor.close();
				}
			} catch (Exception e) {
				e.printStackTrace();

				// Fallback so callers still get something displayable, e.g. a content URI string,
				// instead of null.
				title = uri.toString();
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}

		return title;
	}

	/**
	 * 设置媒体声音
	 * 
	 * @param context
	 * @param volume
	 */
	public static final void setVolume(Context context, int streamType,
			int volume) {
		AudioManager audio = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);

		// Flags of 0 change the level without showing the volume panel or playing a sound; the
		// value is meant to lie in [0, getMaxVolume] for the same stream.
		audio.setStreamVolume(streamType, volume, 0);
	}

	/**
	 * 获取媒体声音
	 * 
	 * @param context
	 * @return 音量值：[0, max]
	 */
	public static final int getVolume(Context context, int streamType) {
		AudioManager audio = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);

		return audio.getStreamVolume(streamType);
	}

	public static final boolean hasUri(Context context, Uri uri) {
		Cursor cursor = context.getContentResolver().query(uri, null, null,
				null, null);

		if (cursor != null) {
			// moveToFirst is false on an empty result, so a URI that resolves but has no rows
			// counts as absent.
			boolean has = cursor.moveToFirst();

			cursor.close();

			return has;
		}

		return false;
	}
}
