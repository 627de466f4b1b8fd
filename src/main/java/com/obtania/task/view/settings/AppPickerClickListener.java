/*
 * Opens the app picker activity, passing the current ignore list in an extra, with request code 1.
 * IgnoreAppSetting.onActivityResult checks that code before reading the returned list.
 */
package com.obtania.task.view.settings;

import android.content.Intent;
import android.view.View;

final class AppPickerClickListener implements View.OnClickListener {
	final IgnoreAppSetting owner;

	AppPickerClickListener(IgnoreAppSetting owner) {
		this.owner = owner;
	}

	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.setAction("com.obtania.action.APP_PICKER");

		intent.putExtra("com.obtania.extra.app.type", 2);

		intent.putExtra("com.obtania.extra.app.categoryType", 1);

		intent.putExtra("com.obtania.extra.app.isIgnoreList", 1);

		intent.putStringArrayListExtra("com.obtania.extra.app.packageNameList", this.owner.packageNames);

		this.owner.activity.startActivityForResult(intent, 1);
	}
}
