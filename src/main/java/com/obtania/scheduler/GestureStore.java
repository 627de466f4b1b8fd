/*
 * Loads a task's gesture list from its own preferences file, named "title_gesture" plus the task
 * id. It returns null when nothing is stored and otherwise decodes the JSON with ListCodec.
 */
package com.obtania.scheduler;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import com.obtania.util.ListCodec;

import java.util.List;

public final class GestureStore {
	public static final List<Pair<Long, String>> getGestures(Context context, long taskId) {
		SharedPreferences prefs = context.getSharedPreferences(
				"title_gesture" + taskId, Context.MODE_MULTI_PROCESS);
		String json = prefs.getString("gesture_content", null);
		
		if ((json == null) || (json.length() == 0)) {
			return null;
		}
		
		return ListCodec.decodeList(json);
	}
}
