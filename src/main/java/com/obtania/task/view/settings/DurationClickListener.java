/*
 * Opens a number-only input dialog prefilled with the current minutes; the entry goes to
 * DurationCallback. The dialog is kept in owner.durationDialog.
 */
package com.obtania.task.view.settings;

import android.text.InputType;
import android.view.View;

import com.obtania.widget.InputDialog;

final class DurationClickListener implements View.OnClickListener {
	final DurationSetting owner;

	DurationClickListener(DurationSetting owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		this.owner.durationDialog = new InputDialog(this.owner.activity, InputType.TYPE_CLASS_NUMBER, 1,
				this.owner.activity.getString(2131296408),
				this.owner.minutes + "", new DurationCallback(this.owner));

		this.owner.durationDialog.show();
	}
}
