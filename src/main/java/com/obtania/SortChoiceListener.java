/*
 * Handles a choice in the sort dialog. It saves the chosen index, clears the row selection,
 * re-sorts the list and closes the dialog.
 */
package com.obtania;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class SortChoiceListener implements
		DialogInterface.OnClickListener {
	final SortMenuClickListener sortListener;

	SortChoiceListener(SortMenuClickListener menuListener) {
		this.sortListener = menuListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		SharedPreferences pre = this.sortListener.activity.getSharedPreferences(
				"SHARE_PRE_CONFIG_TITLE",
				Context.MODE_MULTI_PROCESS);
		SharedPreferences.Editor editor = pre.edit();
		// which is the position in the sort_select array; it is both stored and passed to
		// sortItems as the sort type.
		editor.putInt("SHARE_PRE_CONFIG_SORT_TYPE", which);
		editor.commit();
		// Sorting moves rows, so selectedIndex would no longer point at the selected task; the
		// highlight and the selection are dropped first.
		if (this.sortListener.activity.selectedTaskId != null) {
			this.sortListener.activity.taskAdapter
					.getItemAt(this.sortListener.activity.selectedIndex).put(
							"selected", false);
			this.sortListener.activity.selectedTaskId = null;
		}
		this.sortListener.activity.taskAdapter.sortItems(which);
		dialog.cancel();
	}
}
