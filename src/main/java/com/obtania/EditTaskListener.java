/*
 * Opens the TaskSettings screen for the task currently selected in Main, passing its id and a type
 * extra of 2. If nothing is selected, it shows a short toast instead.
 */
package com.obtania;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.obtania.task.view.TaskSettings;

final class EditTaskListener implements View.OnClickListener {
	final Main main;
	
	EditTaskListener(Main main) {
		this.main = main;
	}

	@Override
	public final void onClick(View view) {
		if (main.selectedTaskId != null) {
			Intent intent = new Intent();
			intent.setClass(main, TaskSettings.class);
			intent.putExtra("com.obtania.extra.tasksettings.type", 2);
			intent.putExtra("com.obtania.extra.task.id", main.selectedTaskId);
			main.startActivity(intent);
		} else {
			Toast.makeText(
					main,
					R.string.main_please_select_one_task,
					Toast.LENGTH_SHORT).show();
		}
	}
}
