/*
 * Opens a phone-number input dialog prefilled with the editor's current contact and keeps it in
 * contactDialog. The pick-contact button inside it and ContactTaskView.onActivityResult both reach
 * the open dialog through that field.
 */
package com.obtania.task.view.settings;

import android.text.InputType;
import android.view.View;

import com.obtania.timedo.R;
import com.obtania.widget.InputDialog;

final class ContactDialogClickListener implements View.OnClickListener {
	ContactDialogClickListener(ContactTaskView edit) {
		this.editor = edit;
	}

	@Override
	public final void onClick(View view) {
		editor.contactDialog = new InputDialog(editor.activity,
                InputType.TYPE_CLASS_PHONE,
                1,
				editor.activity.getString(R.string.task_contact),
				editor.contact, new NoSpaceTextListener(editor),
				R.drawable.ic_dialog_contact, editor.pickContactListener);
		editor.contactDialog.show();
	}

	final ContactTaskView editor;
}
