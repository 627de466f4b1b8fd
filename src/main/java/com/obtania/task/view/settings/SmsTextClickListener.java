package com.obtania.task.view.settings;

import android.view.View;

import com.obtania.timedo.R;
import com.obtania.widget.InputDialog;

/**
 * Opens a four-line message dialog prefilled with the current text; SmsTextCallback takes the
 * entry.
 */
final class SmsTextClickListener implements View.OnClickListener {
	final ContactListSettingView owner;

	SmsTextClickListener(ContactListSettingView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		new InputDialog(owner.activity, 180289, 4, owner.activity.getString(R.string.sms_content), owner.text,
				new SmsTextCallback(owner)).show();
	}
}
