/*
 * Click handler for the path row of FileOption, dispatching on its mode. Mode 0 opens a system
 * chooser for image content under request 2. Modes 1 and 2 both open the app's directory picker at
 * the current path under request 1. FileOption reads each answer in onActivityResult.
 */
package com.obtania.task.view.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.obtania.task.R;

final class FileClickListener implements View.OnClickListener {
final FileOption owner;

	@Override
	public final void onClick(View view) {
		switch (owner.mode) {
		case 0:
	    	Intent selectIntent = new Intent(Intent.ACTION_GET_CONTENT);
	    	selectIntent.setType("image/*");
	    	try {
				owner.activity.startActivityForResult(Intent.createChooser(selectIntent, owner.activity.getString(R.string.string_picker_choose)), 2);
			} catch (ActivityNotFoundException e) {}
			break;
		case 1:
		case 2:
			Intent dirIntent = new Intent();
			dirIntent.setAction("com.obtania.action.DIRECTORY_PICKER");
			dirIntent.putExtra("com.obtania.extra.directory.TYPE", 2);
			dirIntent.putExtra("com.obtania.extra.directory.DIR", owner.directoryPath);
			owner.activity.startActivityForResult(dirIntent, 1);
			break;
		}
	}

	FileClickListener(FileOption owner) {
		this.owner = owner;
	}

}
