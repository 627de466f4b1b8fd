package com.obtania;

import com.obtania.scheduler.TaskGroupStore;
import com.obtania.widget.InputCallback;

import java.util.ArrayList;

final class AddGroupNameCallback implements InputCallback {
	final AddGroupClickListener parentListener;

	AddGroupNameCallback(AddGroupClickListener listener) {
		this.parentListener = listener;
	}

	@Override
	public final void onInput(String text) {
		TaskGroupStore.addGroup(this.parentListener.activity,
				text, new ArrayList<String>());
	}
}
