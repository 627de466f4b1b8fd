package com.obtania.task.view.settings;

import com.obtania.widget.IntCallback;

final class ContactSettingModeListener implements IntCallback {
	final ContactSettingView contactSettingView;
	ContactSettingModeListener(ContactSettingView contactSettingView) {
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
