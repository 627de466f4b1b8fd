/*
 * Copies the index chosen in the call-count choice row into the editor's count, which
 * validateAndSave later stores as the secondary parameter.
 */
package com.obtania.task.view.settings;

import com.obtania.widget.IntCallback;

final class ContactCountListener implements IntCallback {
	ContactCountListener(ContactTaskView edit) {
		this.editor = edit;
	}

	@Override
	public final void onValue(int i) {
		editor.count = i;
	}

	final ContactTaskView editor;
}
