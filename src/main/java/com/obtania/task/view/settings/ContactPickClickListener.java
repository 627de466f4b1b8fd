/*
 * Starts the contact picker with request code 0 and passes the number currently typed in the
 * contact dialog as a one-element list. ContactTaskView.onActivityResult reads the same list extra
 * from the result. This listener is only handed to that dialog, so contactDialog is already set
 * when it runs.
 */
package com.obtania.task.view.settings;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

final class ContactPickClickListener implements View.OnClickListener {
	@Override
	public final void onClick(View view) {
		Intent intent = new Intent();
		intent.setAction("com.obtania.action.CONTACT_PICKER");
		intent.putExtra("com.obtania.extra.contact.TYPE", 1);
		// Null or empty text sends no list, so the picker opens with nothing preselected.
		if (editor.contactDialog.getInputText() != null
				&& editor.contactDialog.getInputText().length() != 0) {
			ArrayList<String> arraylist = new ArrayList<String>();
			arraylist.add(editor.contactDialog.getInputText());
			intent.putStringArrayListExtra(
					"com.obtania.extra.contact.CONTACT_LIST", arraylist);
		}
		editor.activity.startActivityForResult(intent, 0);
	}

	ContactPickClickListener(ContactTaskView edit) {
		this.editor = edit;
	}

	final ContactTaskView editor;
}
