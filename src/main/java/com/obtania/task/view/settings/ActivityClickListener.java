package com.obtania.task.view.settings;

import android.view.View;

/**
 * Shows the dialog for the owning item through SettingItem.showNameDialog.
 */
final class ActivityClickListener implements android.view.View.OnClickListener {
	ActivityClickListener(SettingItem owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		SettingItem.showNameDialog(owner);
	}

	final SettingItem owner;

}
