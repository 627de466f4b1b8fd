/*
 * Opens a phone-type dialog for DelayedContactView's contact, filled with its current value and
 * carrying a contacts button that starts the picker. The dialog is stored on the view so a picker
 * result can fill it, and ContactNameInputListener takes the entered text.
 */
package com.obtania.task.view.settings;

import android.text.InputType;
import android.view.View;

import com.obtania.timedo.R;
import com.obtania.widget.InputDialog;

final class ShowNameDialogListener implements View.OnClickListener {
	final DelayedContactView delayedContactView;
	ShowNameDialogListener(DelayedContactView delayedContactView) {
		this.delayedContactView=delayedContactView;
	}
	@Override
	public void onClick(View v) {
		delayedContactView.contactDialog=new InputDialog(delayedContactView.activity, InputType.TYPE_CLASS_PHONE, 1, 
				delayedContactView.activity.getString(R.string.contact), delayedContactView.contact,
				new ContactNameInputListener(delayedContactView), R.drawable.ic_contacts_dark, delayedContactView.pickClickListener);
		delayedContactView.contactDialog.show();
	}
}
