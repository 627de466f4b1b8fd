package com.obtania.task.view.settings;

import android.content.Intent;
import android.view.View;

import com.obtania.widget.TwoLineItem;

/**
 * Opens the directory picker (type 2) at the folder that the row shows. The reply comes back with
 * request code 1 and the folder in the extra com.obtania.extra.directory.DIR.
 */
final class FolderClickListener implements View.OnClickListener {
	final SettingItem owner;
	final TwoLineItem folderItem;

	FolderClickListener(SettingItem owner, TwoLineItem folderItem) {
		this.owner = owner;
		this.folderItem = folderItem;
	}

	@Override
	public final void onClick(View v) {
		String folder = folderItem.getSecondLine().toString();
		Intent dirIntent = new Intent();
		dirIntent.setAction("com.obtania.action.DIRECTORY_PICKER");
		dirIntent.putExtra("com.obtania.extra.directory.TYPE", 2);
		dirIntent.putExtra("com.obtania.extra.directory.DIR", folder.length() == 0 ? null : folder);
		owner.activity.startActivityForResult(dirIntent, 1);
	}
}
