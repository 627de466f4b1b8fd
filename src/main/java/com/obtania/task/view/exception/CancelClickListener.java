/*
 * Closes the exception screen without saving: the click reports RESULT_CANCELED to the caller and
 * finishes the activity, leaving the stored mask as it was.
 */
package com.obtania.task.view.exception;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

final class CancelClickListener implements OnClickListener {
	final TaskException activity;

	CancelClickListener(TaskException activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.setResult(Activity.RESULT_CANCELED);
		activity.finish();
	}
}
