/*
 * Snapshots an edited task into the named shared-preferences file. It clears the file first so
 * only this task's fields remain, stores times as strings, and adds the task's exception time
 * looked up through TaskStore.
 */
package com.obtania.task.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.obtania.task.model.Task;
import com.obtania.task.store.TaskStore;

public final class TaskPrefsWriter {
	
	public static final void saveTaskPrefs(Context context, Task editedTask, String prefsName){
		SharedPreferences pref = context.getSharedPreferences(prefsName, 0);
		SharedPreferences.Editor edit = pref.edit();
		// The editor applies clear before its puts at commit, so old keys go but the values added
		// below are kept.
		edit.clear();
		edit.putString("SHARE_PRE_ID", editedTask.getId());
		edit.putString("SHARE_PRE_NAME", editedTask.getName());
		edit.putString("SHARE_PRE_NAME_DISPLAY", editedTask.getDisplayName());
		edit.putString("SHARE_PRE_TIME", Long.toString(editedTask.getTime()));
		edit.putString("SHARE_PRE_NEXTTIME",
				Long.toString(editedTask.getNextTime()));
		edit.putString("SHARE_PRE_CIRCLETYPE", editedTask.getCircleType());
		// The circle details and parameters keys are left absent when null.
		if (editedTask.getCircleDetails() != null)
			edit.putString("SHARE_PRE_CIRCLEDETAILS", editedTask
					.getCircleDetails().toString());
		if (editedTask.getParameters() != null)
			edit.putString("SHARE_PRE_PARAMETERS", editedTask.getParameters()
					.toString());
		edit.putString("SHARE_PRE_PARAMETERS_2",editedTask.getExtraParameter());
		// The task id must be a decimal long string, or parseLong throws NumberFormatException
		// before commit and nothing is written.
		edit.putLong("SHARE_PRE_EXCEPTION", TaskStore.getExceptionTime(context,
				Long.parseLong(editedTask.getId())));
		edit.commit();
	}

}
