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
			String exists_id = null;
			String groupName = TaskStore.groupName;
			String milliseconds_string = null;
			String name_display = null;
			String earliestTime_string = null;
			String latestTime_string = null;
			String active = null;
			Long exception;

			settings.prefs = settings.getSharedPreferences(
					"SHARE_PRE_TITLE", Context.MODE_PRIVATE);
			exists_id = settings.prefs.getString("SHARE_PRE_ID",
					null);

			milliseconds_string = settings.prefs.getString(
					"SHARE_PRE_TIME", null);
			name_display = settings.prefs.getString(
					"SHARE_PRE_NAME_DISPLAY", null);
			earliestTime_string = settings.prefs.getString(
					"SHARE_PRE_CIRCLETYPE", null);
			latestTime_string = settings.prefs.getString(
					"SHARE_PRE_CIRCLEDETAILS", null);
			exception = settings.prefs.getLong(
					"SHARE_PRE_EXCEPTION", 0);
			active = "true";

			long taskId;
			Task task;
			if (exists_id == null) {
				task = new Task(null, groupName,
						Long.parseLong(milliseconds_string),
						earliestTime_string, latestTime_string, active,
						name_display);
				taskId = settings.taskStore.insertTask(task);
				TaskStore.saveExceptionTime(settings, taskId, exception);
				settings.saveChildTasks((int) taskId);
				settings.taskStore.computeNextTime(String.valueOf(taskId));
			}
			else {
				task = new Task(exists_id, groupName,
						Long.parseLong(milliseconds_string),
						earliestTime_string, latestTime_string, active,
						name_display);
				settings.taskStore.updateTask(task);
				TaskStore.storeExceptionTime(settings,
						Long.parseLong(exists_id), exception);
				settings.saveChildTasks(Integer.parseInt(exists_id));
				settings.taskStore.computeNextTime(exists_id);
				TaskSkipStore.setTaskSkip(settings, exists_id, false, 0);
			}

			AlarmScheduler.schedule(settings);
			Intent intent = new Intent();
			intent.setClass(settings, Main.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			settings.startActivity(intent);
			settings.finish();
		}
	}
}
