package com.obtania.task.view.settings;

import android.content.Intent;
import android.view.View;

/**
 * Opens the contact picker for several numbers (any type but 1), with the current receivers
 * checked. The reply comes back with request code 1.
 */
final class SmsReceiverClickListener implements View.OnClickListener {
	final ContactListSettingView owner;

	SmsReceiverClickListener(ContactListSettingView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.setAction("com.obtania.action.CONTACT_PICKER");
		intent.putExtra("com.obtania.extra.contact.TYPE", 2);
		if (owner.numbers != null) {
			intent.putStringArrayListExtra("com.obtania.extra.contact.CONTACT_LIST", owner.numbers);
		}
		owner.activity.startActivityForResult(intent, 1);
	}
}
