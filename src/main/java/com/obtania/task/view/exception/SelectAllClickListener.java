/*
 * Puts a check mark on every row of the activity's multiple-choice list; the selection is only
 * shown until SaveClickListener stores it.
 */
package com.obtania.task.view.exception;

import android.view.View;
import android.view.View.OnClickListener;

final class SelectAllClickListener implements OnClickListener {
	final TaskException activity;

	SelectAllClickListener(TaskException activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		long count = activity.listView.getCount();
		for (int i = 0; i < count; i++) {
			activity.listView.setItemChecked(i, true);
		}
	}
}
