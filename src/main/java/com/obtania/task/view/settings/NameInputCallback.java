package com.obtania.task.view.settings;

import com.obtania.widget.InputCallback;

/**
 * Shows the entered step name on the name row; validateAndSave stores it as the display name.
 */
final class NameInputCallback implements InputCallback {
	final SettingItem setting;

	NameInputCallback(SettingItem setting) {
		this.setting = setting;
	}

	@Override
	public final void onInput(String name) {
		this.setting.nameItem.setSecondLine(name);
	}
}
