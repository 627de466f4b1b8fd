package com.obtania;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.obtania.task.view.TaskSettings;

final class NewTaskClickListener implements View.OnClickListener {
	final Main main;
	
	NewTaskClickListener(Main main) {
		this.main = main;
	}

	@Override
	public final void onClick(View view) {
		SharedPreferences preferences = main.getSharedPreferences("SHARE_PRE_TITLE",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		// Clear every stored key so leftovers from an earlier edit don't mix with the weekly
		// defaults below.
		editor.clear();

		editor.putString("SHARE_PRE_CIRCLETYPE", "WEEK");
		editor.putString("SHARE_PRE_CIRCLEDETAILS", "[1,2,3,4,5,6,7]");
		editor.commit();

		Intent intent = new Intent();
		intent.setClass(main, TaskSettings.class);
		// Type 1 carries no task id, unlike type 2 in EditTaskListener.
		intent.putExtra("com.obtania.extra.tasksettings.type", 1);
		main.startActivity(intent);
	}
}
