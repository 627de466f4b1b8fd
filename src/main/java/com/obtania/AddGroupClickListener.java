package com.obtania;

import android.view.View;

import com.obtania.widget.InputCallback;
import com.obtania.widget.InputDialog;
import com.obtania.widget.InputValidator;

final class AddGroupClickListener implements View.OnClickListener {
	final Main activity;

	AddGroupClickListener(Main parent) {
		this.activity = parent;
	}

	@Override
	public final void onClick(View v) {
		InputCallback callback = new AddGroupNameCallback(this);
		InputDialog dialog = new InputDialog(
				this.activity,
				32769,
				1,
				this.activity.getString(R.string.task_group_add_title), "",
				callback);
		InputValidator validator = new GroupNameValidator(this);
		dialog.setValidator(validator);
		dialog.show();
	}
}
