/*
 * Runs the selected task at once by making it the store's next task and sending AlarmReceiver a
 * broadcast with forceRun set, which bypasses its time window. It then closes any open popup menu,
 * and does nothing when no task is selected.
 */
package com.obtania;

import android.content.Intent;
import android.view.View;

import com.obtania.alarm.AlarmReceiver;
import com.obtania.task.store.TaskStore;

final class RunTaskNowListener implements View.OnClickListener {
	final Main main;

	RunTaskNowListener(Main main) {
		this.main = main;
	}

	@Override
	public final void onClick(View view) {
		if (main.selectedTaskId != null) {
			new TaskStore(main).setNextTaskId(main.selectedTaskId);

			Intent intent = new Intent(main, AlarmReceiver.class);
			intent.putExtra("forceRun", true);
			main.sendBroadcast(intent);

			if ((main.popupMenu != null) && (main.popupMenu.isShowing())) {
				main.popupMenu.dismiss();
			}
		}
	}
}
