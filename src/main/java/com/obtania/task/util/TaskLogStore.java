/*
 * Keeps a task activity log in the "taskLog" shared preferences: one string per entry, keyed by a
 * numeric id, plus an id list stored as List.toString text. Each new entry is timestamped and
 * given the next id, which is returned to the caller. Later result lines are appended to that
 * entry using this id, and getLogs reads all entries newest first.
 */
package com.obtania.task.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.obtania.dateformat.DateFormatter;
import com.obtania.task.R;
import com.obtania.task.model.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

public final class TaskLogStore {	
	
	public static final int logTaskEntry(Context context, Task task) {
		String line = DateFormatter.formatTimestamp(
				context, new Date())
				+ "---" + context.getString(R.string.task_log_entry_second_half);
		line += task.getDisplayName();
		return saveNewLog(context, line);
	}
	
	public static final int addLogMessage(Context context, String message){
		String line = DateFormatter.formatTimestamp(
				context, new Date())
				+ "---" + message;
		return saveNewLog(context, line);
	}
	
	
	public static final ArrayList<String> getLogs(Context context) {
		SharedPreferences store = context.getSharedPreferences(
				"taskLog", 0);	
		// The default "0" stands for an empty log. Id 0 never gets an entry and is skipped below.
		ArrayList<Integer> ids = parseIds(store.getString("storedLogIds","0"));
		ArrayList<String> logs = new ArrayList<String>();
			
		for (Integer id : ids)
			if (id != 0)
				logs.add(0, store.getString("storedLogPre"+id, ""));		
		return logs;
	}
	
	/**
	 * Reverses List.toString: "[0, 1, 2]" loses its brackets and spaces, then splits on commas
	 * into 0, 1, 2. Empty pieces are skipped, so "[]" yields an empty list, and a non-numeric
	 * piece throws NumberFormatException.
	 */
	private static final ArrayList<Integer> parseIds(String ids){
		if (ids != null) {
			ArrayList<Integer> idList = new ArrayList<Integer>();
			ids = ids.replace("[", "");
			ids = ids.replace("]", "");
			ids = ids.replace(" ", "");
			String parts[] = ids.split(",");		
			for (int i = 0; i < parts.length; i++) {
				if (parts[i].length() != 0)
					idList.add(Integer.parseInt(parts[i]));
			}

			return idList;
		} else return null;
	}
	
	public static final void logTaskResult(Context context, Task task,
			boolean success, int logId) {
		String line = "";
		// The leading newline puts each appended result on its own line under the original entry.
		line += "\n";
		line += DateFormatter.formatTimestamp(
				context, new Date())
				+ "---";
		line += task.getDisplayName();
		if (success)
			line += context.getString(R.string.task_log_success);
		else
			line += context.getString(R.string.task_log_error);

		appendToLog(context, line, logId);
	}
	
	public static final void appendLogMessage(Context context, String message,
			int logId){
		String line = "";
		line += "\n";
		line += DateFormatter.formatTimestamp(
				context, new Date())
				+ "---";
		line+= message;
		appendToLog(context, line, logId);
	}

	private static final int saveNewLog(Context context, String log) {
		SharedPreferences store = context.getSharedPreferences(
				"taskLog", 0);
		String ids = store.getString("storedLogIds", "0");
		ArrayList<Integer> idList = parseIds(ids);
		// Example: stored "[0, 1, 2]" gives max 2, so the new id is 3 and "[0, 1, 2, 3]" is saved.
		// Collections.max throws NoSuchElementException on an empty list.
		int newId = Collections.max(idList) + 1;
		idList.add(newId);
		SharedPreferences.Editor edit = store.edit();		
		
		edit.putString("storedLogIds",idList.toString());
		// The id list and the entry text are written in two separate commits, id list first.
		edit.commit();

		edit = context.getSharedPreferences(
				"taskLog", 0).edit();
		edit.putString("storedLogPre" + newId, log);
		edit.commit();
		return newId;
	}

	private static final void appendToLog(Context context, String message,
			int id) {
		SharedPreferences store = context.getSharedPreferences(
				"taskLog", 0);
		SharedPreferences.Editor edit = store.edit();
		String oldLog = store.getString("storedLogPre" + id,"");
		// An id with no entry starts from "", so appending creates an entry holding only this
		// message.
		edit.putString("storedLogPre" + id, oldLog + message);
		edit.commit();
	}
}
