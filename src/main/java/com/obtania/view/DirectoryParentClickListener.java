/*
 * Moves the directory picker up one level by starting a new picker on the parent path with the
 * same pick type, waiting for its result under request code 0. At the file-system root, where
 * getParentFile returns null, it only shows a short toast.
 */
package com.obtania.view;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.obtania.util.R;

import java.io.File;

final class DirectoryParentClickListener implements View.OnClickListener {

	final DirectoryPicker picker;

	DirectoryParentClickListener(DirectoryPicker picker) {
		super();
		this.picker = picker;
	}

	@Override
	public final void onClick(View v) {

		File parentFile = picker.currentDir.getParentFile();

		if (parentFile == null) {
			Toast.makeText(picker, R.string.view_directorypicker_top_path, Toast.LENGTH_SHORT).show();
		} else {
			String parent = parentFile.getAbsolutePath();
			Intent intent = new Intent();
			intent.setAction("com.obtania.action.DIRECTORY_PICKER");
			intent.putExtra("com.obtania.extra.directory.DIR", parent);
			intent.putExtra("com.obtania.extra.directory.TYPE", picker.pickType);
			picker.startActivityForResult(intent, 0);
		}
	}
}
