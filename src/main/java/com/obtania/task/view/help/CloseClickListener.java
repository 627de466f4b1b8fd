/*
 * Finishes the help activity when the title bar's left button is clicked.
 */
package com.obtania.task.view.help;

import android.view.View;
import android.view.View.OnClickListener;

final class CloseClickListener implements OnClickListener {
	final TaskHelp activity;

	CloseClickListener(TaskHelp activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
