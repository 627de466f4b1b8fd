package com.obtania.task.view.settings;

import android.view.View;

import com.obtania.widget.InputDialog;

/**
 * Opens a dialog prefilled with the owner's message; the text entered goes to TextEditCallback.
 */
final class TextEditClickListener implements View.OnClickListener {
	final ContactSettingView owner;

	TextEditClickListener(ContactSettingView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		new InputDialog(this.owner.activity, 180289, 4,
				this.owner.activity.getString(2131296487), this.owner.message, new TextEditCallback(this)).show();
	}
}
