package com.obtania.task.view.settings;

import com.obtania.widget.IntCallback;

final class ContactSettingModeListener implements IntCallback {
	final com.obtania.task.view.settings.ContactSettingView contactSettingView;
	ContactSettingModeListener(com.obtania.task.view.settings.ContactSettingView contactSettingView) {
		this.contactSettingView=contactSettingView;
	}
	/**
	 * Stores the mode and then reapplies row visibility and the addressRow title.
	 */
	@Override
	public void onValue(int newValue) {
		contactSettingView.mode=newValue;
		contactSettingView.updateVisibility();
	}
}
