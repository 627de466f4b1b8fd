package com.obtania;

import android.widget.Toast;

import com.obtania.widget.InputValidator;

final class GroupNameValidator implements InputValidator {
	final AddGroupClickListener parentListener;

	GroupNameValidator(AddGroupClickListener listener) {
		this.parentListener = listener;
	}

	@Override
	public final boolean validate(String text) {
		if (text == null || text.length() == 0) {
			Toast.makeText(this.parentListener.activity,
					R.string.task_group_add_blank, Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}
}
