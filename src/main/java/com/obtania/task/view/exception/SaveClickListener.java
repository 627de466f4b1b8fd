/*
 * Saves the choices on the exception screen. It gathers the positions of the checked rows, ORs the
 * matching flags from the activity's values array into one long, commits that long to shared
 * preferences, and finishes with RESULT_OK.
 */
package com.obtania.task.view.exception;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.view.View.OnClickListener;

final class SaveClickListener implements OnClickListener {
	final TaskException activity;

	SaveClickListener(TaskException activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		long[] checkedSrc = new long[activity.listView.getCount()];
		int idx = 0;
		for (int i = 0; i < activity.listView.getCount(); i++) {
			if (activity.listView.isItemChecked(i)) {
				checkedSrc[idx++] = i;
			}
		}

		long[] checked;
		// When every row is checked, the full-size array is used as is; otherwise it is trimmed to
		// the first idx positions that were filled.
		if (idx == activity.listView.getCount()) {
			checked = checkedSrc;
		} else {
			checked = new long[idx];
			System.arraycopy(checkedSrc, 0, checked, 0, idx);
		}

		// Example: rows 0 and 2 checked give 0x1 | 0x20 = 0x21; with no row checked, the stored
		// value is 0.
		long checkedValue = 0;
		for (int i = 0; i < checked.length; i++) {
			checkedValue |= activity.values[(int) checked[i]];
		}
		/* save to shared preferences */
		SharedPreferences.Editor ed = activity.getSharedPreferences("SHARE_PRE_TITLE", 0).edit();
		ed.putLong("SHARE_PRE_EXCEPTION", checkedValue);
		ed.commit();
		
		activity.setResult(Activity.RESULT_OK, activity.getIntent());
		activity.finish();
	}
}
