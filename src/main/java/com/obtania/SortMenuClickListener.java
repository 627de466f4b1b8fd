/*
 * Opens a single-choice dialog of sort options with the saved sort type pre-checked.
 * SortChoiceListener handles the choice and reaches the activity through this listener's field.
 */
package com.obtania;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.obtania.scheduler.ConfigStore;

final class SortMenuClickListener implements View.OnClickListener {
	final Main activity;

	SortMenuClickListener(Main parent) {
		this.activity = parent;
	}

	@Override
	public final void onClick(View v) {
		DialogInterface.OnClickListener itemListener = new SortChoiceListener(this);
		AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
		builder.setSingleChoiceItems(R.array.sort_select,
				ConfigStore.getSortType(this.activity), itemListener)
				.show();
	}
}
