package com.obtania.task.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.obtania.task.model.Task;
import com.obtania.task.store.TaskStore;

public final class TaskPrefsWriter {
	
	public static final void saveTaskPrefs(Context context, Task edittedTask, String prefsName){
		SharedPreferences pref = context.getSharedPreferences(prefsName, 0);
		SharedPreferences.Editor edit = pref.edit();
		// Cleared first so keys from an earlier task, including circle details or parameters that
		// are now null, do not linger.
		edit.clear();
		edit.putString("SHARE_PRE_ID", edittedTask.getId());
		edit.putString("SHARE_PRE_NAME", edittedTask.getName());
		edit.putString("SHARE_PRE_NAME_DISPLAY", edittedTask.getDisplayName());
		edit.putString("SHARE_PRE_TIME", Long.toString(edittedTask.getTime()));
		edit.putString("SHARE_PRE_NEXTTIME",
				Long.toString(edittedTask.getNextTime()));
		edit.putString("SHARE_PRE_CIRCLETYPE", edittedTask.getCircleType());
		if (edittedTask.getCircleDetails() != null)
			edit.putString("SHARE_PRE_CIRCLEDETAILS", edittedTask
					.getCircleDetails().toString());
		if (edittedTask.getParameters() != null)
			edit.putString("SHARE_PRE_PARAMETERS", edittedTask.getParameters()
					.toString());
		edit.putString("SHARE_PRE_PARAMETERS_2",edittedTask.getExtraParameter());
		// The id must be decimal text. Otherwise parseLong throws before commit, and nothing is
		// written.
		edit.putLong("SHARE_PRE_EXCEPTION", TaskStore.getExceptionTime(context,
				Long.parseLong(edittedTask.getId())));
		edit.commit();
	}

}
