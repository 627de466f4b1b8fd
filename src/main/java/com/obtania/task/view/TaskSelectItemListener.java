/*
 * Item-click handler for the task list in TaskSelect: it records the chosen task in the
 * task-settings preferences and then opens TaskParameters with request code 1. The clicked
 * position indexes the taskNames and taskLabels arrays filled by TaskSelectCategoryListener.
 */
package com.obtania.task.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

final class TaskSelectItemListener implements AdapterView.OnItemClickListener
{

	final TaskSelect select;

	TaskSelectItemListener(TaskSelect select)
	{
		this.select = select;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id)
	{
		Intent intent = new Intent();
		String selectedTaskName = select.taskNames[position];
		String selectedTaskLabel = select.taskLabels[position];
		SharedPreferences prefs = select.getSharedPreferences(
				TaskSettings.getPrefName(), Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = prefs.edit();
		String storedId = prefs.getString("SHARE_PRE_ID", null);
		String storedName = prefs.getString("SHARE_PRE_NAME", null);
		// Keeps an existing display name, and uses the chosen label only when none is stored.
		editor.putString("SHARE_PRE_NAME_DISPLAY",
				prefs.getString("SHARE_PRE_NAME_DISPLAY", selectedTaskLabel));
		// With no stored task id, any leftover parameters are cleared.
		if (storedId == null) {
			editor.putString("SHARE_PRE_PARAMETERS", null);
		}

		// Another task was picked: drop the old parameters and show its label
		if (storedName != null && !storedName.equals(selectedTaskName)) {
			editor.putString("SHARE_PRE_PARAMETERS", null);
			editor.putString("SHARE_PRE_NAME_DISPLAY", selectedTaskLabel);
		}

		// The name is written after the comparison above, so storedName still held the previous
		// choice.
		editor.putString("SHARE_PRE_NAME", selectedTaskName);
		editor.commit();
		intent.setClass(select, TaskParameters.class);
		select.startActivityForResult(intent, 1);
	}
}
