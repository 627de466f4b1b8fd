/*
 * Tapping the current-directory row selects that directory, but only in folder mode (pickType 2):
 * every list row is unchecked and the directory's radio button is checked.
 */
package com.obtania.view;

import android.view.View;

final class DirectorySelectListener implements View.OnClickListener {
	final DirectoryPicker picker;

	DirectorySelectListener(DirectoryPicker directoryPicker) {
		picker = directoryPicker;
	}

	@Override
	public final void onClick(View view) {
		if (picker.pickType == 2) {
			picker.clearChecked();
			picker.adapter.notifyDataSetChanged();
			picker.dirRadioButton.setChecked(true);
		}
	}
}
