/*
 * Handles a tap on a directory-picker entry. A selectable entry is selected, and in pick type 2
 * the current directory is unchecked so only one choice stands. An entry that is a directory also
 * opens a new picker on that path with the same pick type, waiting for its result under request
 * code 0.
 */
package com.obtania.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;


final class DirectoryItemClickListener implements AdapterView.OnItemClickListener {

	final DirectoryPicker picker;

	DirectoryItemClickListener(DirectoryPicker picker) {
		super();
		this.picker = picker;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {

		if (picker.isSelectable(position)) {
			picker.selectItem(position);
			if (picker.pickType == 2) {
				picker.setDirChecked(false);
			}
		}

		if (picker.isDirectoryAt(position)) {
			String path = picker.files.get(position).getAbsolutePath();
			Intent intent = new Intent();
			intent.setAction("com.obtania.action.DIRECTORY_PICKER");
			intent.putExtra("com.obtania.extra.directory.DIR", path);
			intent.putExtra("com.obtania.extra.directory.TYPE", picker.pickType);
			picker.startActivityForResult(intent, 0);
		}
	}
}
