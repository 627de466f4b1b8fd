/*
 * Save handler for TaskSettings: after validation it saves the time and display name, reads the
 * task fields from the SHARE_PRE_TITLE preferences, and inserts or updates the task through
 * TaskStore. For the resulting id it then stores the exception time and child tasks and computes
 * the next run time. Finally it reschedules alarms and returns to Main, clearing the activities
 * above it.
 */
package com.obtania.task.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.obtania.Main;
import com.obtania.alarm.AlarmScheduler;
import com.obtania.scheduler.TaskSkipStore;
import com.obtania.task.model.Task;
import com.obtania.task.store.TaskStore;

final class TaskSettingsSaveTaskListener implements View.OnClickListener
{

	final TaskSettings settings;

	TaskSettingsSaveTaskListener(TaskSettings settings)
	{
		this.settings = settings;
	}

	@Override
	public final void onClick(View v)
	{
		boolean isValid = settings.validateInput();
		if (isValid) {
			settings.saveTime();
			settings.saveDisplayName();
			String existingId = null;
			String groupName = TaskStore.groupName;
			String timeText = null;
			String displayName = null;
			String circleType = null;
			String circleDetails = null;
			String active = null;
			Long exception;

			// A stored SHARE_PRE_ID means an existing task is being edited; null means a new one.
			settings.prefs = settings.getSharedPreferences(
					"SHARE_PRE_TITLE", Context.MODE_PRIVATE);
			existingId = settings.prefs.getString("SHARE_PRE_ID",
					null);

			// timeText must be a stored decimal number, because Long.parseLong below throws on
			// null or non-numeric text.
			timeText = settings.prefs.getString(
					"SHARE_PRE_TIME", null);
			displayName = settings.prefs.getString(
					"SHARE_PRE_NAME_DISPLAY", null);
			circleType = settings.prefs.getString(
					"SHARE_PRE_CIRCLETYPE", null);
			circleDetails = settings.prefs.getString(
					"SHARE_PRE_CIRCLEDETAILS", null);
			// A missing exception value reads as 0.
			exception = settings.prefs.getLong(
					"SHARE_PRE_EXCEPTION", 0);
			active = "true";

			long taskId;
			Task task;
			// For a new task, insertTask yields the id that the exception time, child tasks and
			// next-time computation then use, in that order.
			if (existingId == null) {
				task = new Task(null, groupName,
						Long.parseLong(timeText),
						circleType, circleDetails, active,
						displayName);
				taskId = settings.taskStore.insertTask(task);
				TaskStore.saveExceptionTime(settings, taskId, exception);
				settings.saveChildTasks((int) taskId);
				settings.taskStore.computeNextTime(String.valueOf(taskId));
			}
			else {
				// For an existing task, the stored id is parsed as a long for the exception store
				// and as an int for the child tasks. The task's skip flag is also reset to false.
				task = new Task(existingId, groupName,
						Long.parseLong(timeText),
						circleType, circleDetails, active,
						displayName);
				settings.taskStore.updateTask(task);
				TaskStore.storeExceptionTime(settings,
						Long.parseLong(existingId), exception);
				settings.saveChildTasks(Integer.parseInt(existingId));
				settings.taskStore.computeNextTime(existingId);
				TaskSkipStore.setTaskSkip(settings, existingId, false, 0);
			}

			// Alarms are rescheduled only after the next time has been computed.
			AlarmScheduler.schedule(settings);
			Intent intent = new Intent();
			intent.setClass(settings, Main.class);
			// FLAG_ACTIVITY_CLEAR_TOP brings back an existing Main and removes the activities
			// above it; this screen then finishes.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			settings.startActivity(intent);
			settings.finish();
		}
	}
}
