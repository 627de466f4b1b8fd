/*
 * Reads and writes task rows through the task content provider and works out when each task next
 * fires. Rows become Task objects through column indexes cached in instance fields, which
 * readColumnIndexes refreshes from each cursor, under the instance lock, before any row is read.
 * computeNextTime and advanceTask pick a TimeCalculator from the task's circleType, store the
 * result in nextTime, and disable the task when the result is 0. refreshNextTask then takes the
 * row with the smallest nonzero nextTime as the next task. That task's id, time and display name
 * sit in static fields shared by every instance and are mirrored in SharedPreferences; a separate
 * preferences file holds per-task exception times.
 */
package com.obtania.task.store;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;

import com.obtania.provider.TaskProviderColumns;
import com.obtania.scheduler.TaskSkipStore;
import com.obtania.task.model.Task;
import com.obtania.task.model.TaskRecord;
import com.obtania.task.schedule.EveryDays;
import com.obtania.task.schedule.EveryHours;
import com.obtania.task.schedule.EveryMinutes;
import com.obtania.task.schedule.EverySeconds;
import com.obtania.task.schedule.OneTime;
import com.obtania.task.schedule.RelativeSeconds;
import com.obtania.task.schedule.SpecificHours;
import com.obtania.task.schedule.SpecificMinutes;
import com.obtania.task.schedule.SpecificMonthDays;
import com.obtania.task.schedule.SpecificWeekdays;
import com.obtania.task.schedule.TimeCalculator;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class TaskStore {

	/**
	 * Used for the content resolver, both preferences files and the TASK_CLOSE broadcast.
	 */
	private Context context;

	/**
	 * Shared by every instance in the process; null means not loaded yet, so getNextTaskId falls
	 * back to preferences.
	 */
	public static String nextTaskId;

	/**
	 * 0 means not loaded, so getNextTaskTime reads preferences again whenever this is 0.
	 */
	public static long nextTaskTime;

	public static String nextTaskName;

	/**
	 * These starting positions only hold until readColumnIndexes overwrites them from a cursor;
	 * getColumnIndex gives -1 for a column the cursor lacks.
	 */
	private int idColumn = 0;

	/**
	 * Value of the name column that getAllTasks and rescheduleGroup select on; it is public,
	 * static and mutable, so a change affects every instance.
	 */
	public static String groupName = "group";

	private int nameColumn = 1;

	private int timeColumn = 2;

	private int nextTimeColumn = 3;

	private int circleTypeColumn = 4;

	private int circleDetailsColumn = 5;

	private int parametersColumn = 6;

	private int parameters2Column = 7;

	private int availableColumn = 8;

	private int displayNameColumn = 9;

	private int fatherColumn = 10;

	private int taskOrderColumn = 11;

	/**
	 * Returns the time stored under "exception_pre" plus tid, or 0 when none has been saved or it
	 * was removed.
	 */
	public static final long getExceptionTime(Context context, long tid) {
		SharedPreferences sp = context.getSharedPreferences("taskException",
				Context.MODE_MULTI_PROCESS);
		long time = sp.getLong("exception_pre" + tid, 0);
		return time;
	}

	/**
	 * commit writes synchronously, so the value is on disk before this returns.
	 */
	public static final void saveExceptionTime(Context context, long tid,
			long exceptionTime) {
		SharedPreferences sp = context.getSharedPreferences("taskException",
				Context.MODE_MULTI_PROCESS);
		SharedPreferences.Editor editor = sp.edit();
		editor.putLong("exception_pre" + tid, exceptionTime);
		editor.commit();
	}

	public TaskStore(Context context) {
		this.context = context;

	}

	/**
	 * After this, getExceptionTime returns 0 for the same tid.
	 */
	public final static void removeExceptionTime(Context context, long tid) {
		SharedPreferences sp = context.getSharedPreferences("taskException",
				Context.MODE_MULTI_PROCESS);
		SharedPreferences.Editor editor = sp.edit();
		editor.remove("exception_pre" + tid);
		editor.commit();
	}

	/**
	 * Writes the same file and key as saveExceptionTime.
	 */
	public final static void storeExceptionTime(Context context, long tid,
			long exceptionTime) {
		SharedPreferences sp = context.getSharedPreferences("taskException",
				Context.MODE_MULTI_PROCESS);
		SharedPreferences.Editor editor = sp.edit();
		editor.putLong("exception_pre" + tid, exceptionTime);
		editor.commit();
	}

	/**
	 * Must run on each new cursor before reading, because projections differ: after queryGroupIds,
	 * which returns only id, every other index here is -1 until the next call. Synchronized
	 * because these fields are shared by all readers of this instance.
	 */
	private synchronized void readColumnIndexes(Cursor c) {
		idColumn = c.getColumnIndex("id");
		nameColumn = c.getColumnIndex("name");
		timeColumn = c.getColumnIndex("time");
		nextTimeColumn = c.getColumnIndex("nextTime");
		circleTypeColumn = c.getColumnIndex("circleType");
		circleDetailsColumn = c
				.getColumnIndex("circleDetails");
		parametersColumn = c.getColumnIndex("parameters");
		parameters2Column = c.getColumnIndex("parameters2");
		availableColumn = c.getColumnIndex("available");
		displayNameColumn = c.getColumnIndex("displayname");
		fatherColumn = c.getColumnIndex("father");
		taskOrderColumn = c.getColumnIndex("taskOrder");
	}

	/**
	 * Returns how many rows the provider deleted whose father equals the argument.
	 */
	public final synchronized int deleteByFather(int father) {
		return context.getContentResolver().delete(
				TaskProviderColumns.CONTENT_URI,
				"father=" + father, null);
	}

	/**
	 * Writing 0 takes the row out of queryNextTasks, so it can no longer become the next task.
	 */
	private synchronized void updateNextTime(String id, long time) {
		ContentValues values = new ContentValues();
		values.put("nextTime", time);
		context.getContentResolver().update(TaskProviderColumns.CONTENT_URI,
				values, "id = " + id, null);
	}

	/**
	 * Rows with nextTime 0 (disabled, finished or never scheduled) are left out; ascending order
	 * puts the earliest pending task first.
	 */
	private synchronized Cursor queryNextTasks() {

		String sortOrder = "nextTime ASC";
		return context.getContentResolver().query(
				TaskProviderColumns.CONTENT_URI, null,
				"nextTime!=0", null, sortOrder);
	}

	/**
	 * Projects only id for rows whose name equals groupName, in ascending id order.
	 */
	private synchronized Cursor queryGroupIds() {

		String sortOrder = "id ASC";
		return context.getContentResolver().query(
				TaskProviderColumns.CONTENT_URI, new String[] { "id" },
				"name=?", new String[] { groupName }, sortOrder);
	}

	/**
	 * nextTime starts at 0, so the new row is ignored by queryNextTasks until computeNextTime runs
	 * for it. available is stored as the text "true" or "false". The returned id is parsed from
	 * the last path segment of the Uri the provider returns.
	 */
	public final synchronized long insertTask(Task task) {
		ContentValues values = new ContentValues();
		values.put("name", task.getName());
		values.put("time", task.getTime());
		values.put("nextTime", 0L);
		values.put("circleType", task.getCircleType());
		values.put("circleDetails", task.getCircleDetails()
				.toString());
		values.put("parameters", task.getParameters()
				.toString());
		values.put("parameters2", task.getExtraParameter());
		values.put("available",
				Boolean.toString(task.isAvailable()));
		values.put("displayname", task.getDisplayName());
		values.put("father", task.getFather());
		values.put("taskOrder", task.getOrder());
		Uri uri = context.getContentResolver().insert(
				TaskProviderColumns.CONTENT_URI, values);

		long id = ContentUris.parseId(uri);
		return id;
	}

	/**
	 * advance Task to the next time after specifiedTime
	 * 
	 * @return the new next time, or 0 if the task is missing or finished
	 */
	public final long advanceTask(final String taskId, long specifiedTime) {
		// Same steps as computeNextTime, except that the calculator is asked for the first time
		// after specifiedTime. The method is not synchronized itself; each store call it makes
		// takes the lock separately.
		Task task = getTask(taskId);
		long time = 0;
		if (task != null) {
			if (!task.isAvailable()) {
				updateNextTime(taskId, 0);// not available, update nextTime=0
			} else {
				TimeCalculator calculator = null;
				String circleType = task.getCircleType();
				// circleType is matched case-sensitively with equals.
				if (circleType.equals("WEEK")) {
					calculator = new SpecificWeekdays(task);
				} else if (circleType.equals("ONCE")) {
					calculator = new OneTime(task);
				} else if (circleType.equals("MONTH")) {
					calculator = new SpecificMonthDays(task);
				} else if (circleType.equals("DAY")) {
					calculator = new SpecificHours(task);
				} else if (circleType.equals("HOUR")) {
					calculator = new SpecificMinutes(task);
				} else if (circleType.equals("EVERYDAY")) {
					calculator = new EveryDays(task);
				} else if (circleType.equals("EVERYHOUR")) {
					calculator = new EveryHours(task);
				} else if (circleType.equals("EVERYMINUTE")) {
					calculator = new EveryMinutes(task);
				} else if (circleType.equals("EVERYSECOND")) {
					calculator = new EverySeconds(task);
				} else if (circleType.equals("COUNTDOWN")) {
					calculator = new RelativeSeconds(task);
				}
				// A result of 0 means the calculator found no later firing time.
				time = calculator.nextTimeAfter(new Date(specifiedTime));
				updateNextTime(taskId, time);

				// The row is disabled and a TASK_CLOSE broadcast carries the task id as the "id"
				// extra; nextTime is already 0, so refreshNextTask will skip this task.
				if (time == 0) {
					setAvailable(task.getId(), false);
					Intent intent = new Intent(
							"com.obtania.action.TASK_CLOSE");
					intent.putExtra("id", taskId);
					context.sendBroadcast(intent);
				}

			}

		}

		return time;
	}

	/**
	 * Returns only rows whose name equals groupName, highest id first, or an empty list when the
	 * cursor is null or has no rows.
	 */
	public final synchronized ArrayList<Task> getAllTasks() {

		ArrayList<Task> tasks = new ArrayList<Task>();
		Cursor c = context.getContentResolver().query(
				TaskProviderColumns.CONTENT_URI, null, "name=?",
				new String[] { groupName }, "id DESC");
		if (c != null) {
			readColumnIndexes(c);
			// On an empty cursor moveToFirst fails and isAfterLast is already true, so the loop
			// body never runs.
			c.moveToFirst();
			while (!c.isAfterLast()) {
				// The integer id is turned into a string, and available is passed on as its stored
				// text.
				Task task = new Task(Integer.toString(c.getInt(idColumn)),
						c.getString(nameColumn), c.getLong(timeColumn),
						c.getLong(nextTimeColumn), c.getString(circleTypeColumn),
						c.getString(circleDetailsColumn),
						c.getString(parametersColumn),
						c.getString(parameters2Column),
						c.getString(availableColumn),
						c.getString(displayNameColumn), c.getInt(fatherColumn),
						c.getInt(taskOrderColumn));
				tasks.add(task);
				c.moveToNext();
			}
			c.close();
		}
		return tasks;
	}

	/**
	 * Stores the same "true"/"false" text that insertTask writes and leaves nextTime unchanged.
	 */
	public final synchronized void setAvailable(String rowId, boolean available) {
		ContentValues values = new ContentValues();
		values.put("available",
				Boolean.toString(available));
		context.getContentResolver().update(TaskProviderColumns.CONTENT_URI,
				values, "id=" + rowId, null);
	}

	/**
	 * Returns true whatever number of rows the provider removed, including none.
	 */
	public final synchronized boolean deleteTask(String rowId) {
		context.getContentResolver().delete(TaskProviderColumns.CONTENT_URI,
				"id=" + rowId, null);
		return true;
	}

	/**
	 * nextTime is not written, so the old value stays until computeNextTime runs; returns the
	 * provider's updated-row count.
	 */
	public final synchronized int updateTask(Task task) {
		ContentValues values = new ContentValues();
		values.put("name", task.getName());
		values.put("time", task.getTime());
		values.put("circleType", task.getCircleType());
		values.put("circleDetails", task.getCircleDetails()
				.toString());
		values.put("parameters", task.getParameters()
				.toString());
		values.put("parameters2", task.getExtraParameter());
		values.put("available",
				Boolean.toString(task.isAvailable()));
		values.put("displayname", task.getDisplayName());
		values.put("father", task.getFather());
		values.put("taskOrder", task.getOrder());
		return context.getContentResolver().update(
				TaskProviderColumns.CONTENT_URI, values,
				"id=" + task.getId(), null);
	}

	/** null if no task has this id */
	public final synchronized Task getTask(String rowId) {

		// Stays null when the cursor is null or no row has this id.
		Task task = null;
		Cursor c = context.getContentResolver().query(
				TaskProviderColumns.CONTENT_URI, null,
				"id=" + rowId, null, null);
		if (c != null) {
			readColumnIndexes(c);
			c.moveToFirst();
			// The count is checked after moveToFirst so fields are read only when a row exists;
			// only the first row is used.
			if (c.getCount() != 0) {
				task = new Task(Integer.toString(c.getInt(idColumn)),
						c.getString(nameColumn), c.getLong(timeColumn),
						c.getLong(nextTimeColumn), c.getString(circleTypeColumn),
						c.getString(circleDetailsColumn),
						c.getString(parametersColumn),
						c.getString(parameters2Column),
						c.getString(availableColumn),
						c.getString(displayNameColumn), c.getInt(fatherColumn),
						c.getInt(taskOrderColumn));
			}
			c.close();
		}
		return task;

	}

	public final synchronized List<Task> getTasksByFather(int father) {

		List<Task> tasks = new ArrayList<Task>();
		String sortOrder = "taskOrder ASC";
		Cursor c = context.getContentResolver().query(
				TaskProviderColumns.CONTENT_URI, null,
				"father=" + father, null, sortOrder);
		if (c != null) {
			readColumnIndexes(c);
			c.moveToFirst();
			while (!c.isAfterLast()) {
				Task task = new Task(Integer.toString(c.getInt(idColumn)),
						c.getString(nameColumn), c.getLong(timeColumn),
						c.getLong(nextTimeColumn), c.getString(circleTypeColumn),
						c.getString(circleDetailsColumn),
						c.getString(parametersColumn),
						c.getString(parameters2Column),
						c.getString(availableColumn),
						c.getString(displayNameColumn), c.getInt(fatherColumn),
						c.getInt(taskOrderColumn));
				tasks.add(task);
				c.moveToNext();
			}
			c.close();
		}
		return tasks;
	}

	/**
	 * query task by taskid contain information like name ,nexttime ,params
	 * ,display
	 * 
	 */
	public final synchronized TaskRecord getTaskBrief(String rowId) {

		// Stays null when the cursor is null or no row matches; otherwise it holds only name,
		// nextTime, parameters and display name.
		TaskRecord taskRecord = null;
		Cursor c = context.getContentResolver().query(
				TaskProviderColumns.CONTENT_URI, null,
				"id=" + rowId, null, null);
		if (c != null) {
			readColumnIndexes(c);
			c.moveToFirst();
			if (c.getCount() != 0) {
				taskRecord = new TaskRecord(c.getString(nameColumn),
						c.getLong(nextTimeColumn), c.getString(parametersColumn),
						c.getString(displayNameColumn));
			}
			c.close();
		}
		return taskRecord;

	}

	public final synchronized String queryNextTaskId() {
		// This local shadows the static field: the query result is returned without updating the
		// cached value or preferences.
		String nextTaskId = null;
		Cursor c = queryNextTasks();
		if (c != null && c.getCount() != 0) {
			readColumnIndexes(c);
			c.moveToFirst();
			nextTaskId = Integer.toString(c.getInt(idColumn));
		}
		if (c != null)
			c.close();

		return nextTaskId;
	}

	public final String getNextTaskId() {

		// A cached id is returned without touching preferences; when none is stored the field
		// stays null, so the next call reads preferences again.
		if (nextTaskId != null) {
			return nextTaskId;
		}
		SharedPreferences preferences = context.getSharedPreferences(
				"SHARE_PRE_NEXT_TASK", Context.MODE_PRIVATE);
		nextTaskId = preferences.getString("SHARE_PRE_NEXT_TASK_ID", null);
		return nextTaskId;

	}

	public final long getNextTaskTime() {

		// Because 0 marks "not loaded", a stored time of 0 is re-read from preferences on every
		// call.
		if (nextTaskTime != 0) {
			return nextTaskTime;
		}

		SharedPreferences preferences = context.getSharedPreferences(
				"SHARE_PRE_NEXT_TASK", Context.MODE_PRIVATE);
		nextTaskTime = preferences.getLong("SHARE_PRE_NEXT_TASK_TIME", 0);
		return nextTaskTime;
	}

	public final String getNextTaskName() {

		// Same lazy load as getNextTaskId, keyed on the display-name entry.
		if (nextTaskName != null) {
			return nextTaskName;
		}

		SharedPreferences preferences = context.getSharedPreferences(
				"SHARE_PRE_NEXT_TASK", Context.MODE_PRIVATE);
		nextTaskName = preferences.getString(
				"SHARE_PRE_NEXT_TASK_DISPLAYNAME", null);
		return nextTaskName;
	}

	public final long computeNextTime(final String taskId) {
		// Same calculator choice and close handling as advanceTask, but nextTime() takes no
		// reference time.
		Task task = getTask(taskId);
		long nextTime = 0;
		if (task != null) {
			if (!task.isAvailable()) {
				updateNextTime(taskId, 0);// not available, update nextTime=0
			} else {
				TimeCalculator calculator = null;
				String circleType = task.getCircleType();
				if (circleType.equals("WEEK")) {
					calculator = new SpecificWeekdays(task);
				} else if (circleType.equals("ONCE")) {
					calculator = new OneTime(task);
				} else if (circleType.equals("MONTH")) {
					calculator = new SpecificMonthDays(task);
				} else if (circleType.equals("DAY")) {
					calculator = new SpecificHours(task);
				} else if (circleType.equals("HOUR")) {
					calculator = new SpecificMinutes(task);
				} else if (circleType.equals("EVERYDAY")) {
					calculator = new EveryDays(task);
				} else if (circleType.equals("EVERYHOUR")) {
					calculator = new EveryHours(task);
				} else if (circleType.equals("EVERYMINUTE")) {
					calculator = new EveryMinutes(task);
				} else if (circleType.equals("EVERYSECOND")) {
					calculator = new EverySeconds(task);
				} else if (circleType.equals("COUNTDOWN")) {
					calculator = new RelativeSeconds(task);
				}
				nextTime = calculator.nextTime();
				updateNextTime(taskId, nextTime);

				// Ending the task: the row is disabled and receivers of TASK_CLOSE get its id.
				if (nextTime == 0) {
					setAvailable(task.getId(), false);
					// close current task
					Intent intent = new Intent(
							"com.obtania.action.TASK_CLOSE");
					intent.putExtra("id", taskId);
					context.sendBroadcast(intent);
				}

			}
		}
		return nextTime;
	}

	/**
	 * Updates the shared static id and persists only the id; the cached time and name are left as
	 * they were.
	 */
	public final void setNextTaskId(String taskId) {

		this.nextTaskId = taskId;
		SharedPreferences preferences = context.getSharedPreferences(
				"SHARE_PRE_NEXT_TASK", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("SHARE_PRE_NEXT_TASK_ID", this.nextTaskId);
		editor.commit();
	}

	/**
	 * Ids are collected and the cursor closed first, because computeNextTime and advanceTask run
	 * their own queries for each id.
	 */
	public final synchronized void rescheduleGroup() {
		List<Integer> ids = new ArrayList<Integer>();
		Cursor c = queryGroupIds();
		if (c != null) {
			readColumnIndexes(c);
			c.moveToFirst();
			while (!c.isAfterLast()) {
				ids.add(c.getInt(idColumn));
				c.moveToNext();
			}
			c.close();

		}
		for (Integer integer : ids) {
			long nextTime = computeNextTime(Integer.toString(integer));
			// a skipped task: clear the skip once the next time is past it,
			// else move the task past the skipped time
			final boolean taskSkipped = TaskSkipStore.isTaskSkipped(context,
					Integer.toString(integer));
			if (taskSkipped) {
				long taskSkipTime = TaskSkipStore.getTaskSkipTime(context,
						Integer.toString(integer));
				// Example: skip time 10000 and nextTime 11000 give 10999 < 11000, so the skip is
				// cleared; with nextTime 10500, 10999 is not below it, so advanceTask recomputes
				// from 10500 and the task moves to its first time after that.
				if (taskSkipTime + 999 < nextTime) {
					// reset
					TaskSkipStore.setTaskSkip(context,
							Integer.toString(integer), false, 0);
				} else {
					// advance it
					advanceTask(Integer.toString(integer),
							nextTime);

				}
			}

		}
	}

	/**
	 * Returns false, and clears all three static fields, when the cursor is null or no row has a
	 * nonzero nextTime.
	 */
	public final synchronized boolean refreshNextTask() {
		boolean hasTask = true;
		Cursor c = queryNextTasks();
		if (c != null) {
			if (c.getCount() == 0) {
				this.nextTaskId = null;
				this.nextTaskTime = 0;
				this.nextTaskName = null;
				hasTask = false;
			} else {
				readColumnIndexes(c);
				c.moveToFirst();
				// The first row holds the smallest nonzero nextTime because of the ascending sort
				// in queryNextTasks.
				this.nextTaskId = Integer.toString(c.getInt(idColumn));
				this.nextTaskTime = c.getLong(nextTimeColumn);
				this.nextTaskName = c.getString(displayNameColumn);

			}
			c.close();

		} else {
			this.nextTaskId = null;
			this.nextTaskTime = 0;
			this.nextTaskName = null;
			hasTask = false;
		}

		// Preferences are written in every branch, so the lazy getters in a fresh process load the
		// same values, cleared ones included.
		SharedPreferences preferences = context.getSharedPreferences(
				"SHARE_PRE_NEXT_TASK", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("SHARE_PRE_NEXT_TASK_ID", this.nextTaskId);
		editor.putLong("SHARE_PRE_NEXT_TASK_TIME", this.nextTaskTime);
		editor.putString("SHARE_PRE_NEXT_TASK_DISPLAYNAME", this.nextTaskName);
		editor.commit();
		return hasTask;
	}
}
