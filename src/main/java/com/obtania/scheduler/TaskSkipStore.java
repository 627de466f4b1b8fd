/*
 * Stores a per-task skip flag and skip time in the "taskConfigTitle" preferences, keyed by prefix
 * plus task id, with defaults of false and 0. AlarmReceiver clears both after each run by passing
 * false and 0.
 */
package com.obtania.scheduler;

import android.content.Context;
import android.content.SharedPreferences;

public final class TaskSkipStore {
	public static final void setTaskSkip(Context context, String taskId,
			boolean skip, long time) {
		SharedPreferences.Editor editor = context.getSharedPreferences(
				"taskConfigTitle", Context.MODE_PRIVATE).edit();
		// Both values go into the same commit.
		editor.putBoolean("taskConfigSkipPre" + taskId, skip);
		editor.putLong("taskConfigSkipTimePre" + taskId, time);
		editor.commit();
	}

	public static final boolean isTaskSkipped(Context context, String taskId) {
		SharedPreferences preferences = context.getSharedPreferences(
				"taskConfigTitle", Context.MODE_PRIVATE);
		return preferences.getBoolean("taskConfigSkipPre" + taskId, false);
	}

	public static final long getTaskSkipTime(Context context, String taskId) {
		SharedPreferences preferences = context.getSharedPreferences(
				"taskConfigTitle", Context.MODE_PRIVATE);
		return preferences.getLong("taskConfigSkipTimePre" + taskId, 0L);
	}
}
