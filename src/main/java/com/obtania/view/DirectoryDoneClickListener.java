/*
 * Returns the chosen path to the directory picker's caller. That path is the current directory
 * when it is checked, otherwise the checked list entry, or an empty string when getCheckedPosition
 * gives -1. The result code is always OK.
 */
package com.obtania.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;


final class DirectoryDoneClickListener implements View.OnClickListener {

	final DirectoryPicker picker;

	DirectoryDoneClickListener(DirectoryPicker picker) {
		super();
		this.picker = picker;
	}

	@Override
	public final void onClick(View v) {

		String directory = "";

		if (picker.isDirChecked()) {
			directory = picker.currentDir.getPath();
		} else {
			int selection = picker.getCheckedPosition();
			if (selection != -1) {
				directory = picker.files.get(selection).getPath();
			}
		}

		Intent data = new Intent();
		data.putExtra("com.obtania.extra.directory.DIR", directory);
		picker.setResult(Activity.RESULT_OK, data);
		picker.finish();
	}
}
