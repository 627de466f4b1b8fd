/*
 * Opens the address dialog for ContactSettingView with a phone keyboard, a title that follows the
 * current mode, the current contact and a contacts button wired to the picker. Each click creates
 * and stores a new dialog, so onActivityResult fills the latest one.
 */
package com.obtania.task.view.settings;

import android.text.InputType;
import android.view.View;

import com.obtania.timedo.R;
import com.obtania.widget.InputDialog;

final class ShowModeDialogListener implements View.OnClickListener {
	final ContactSettingView view;
	
	ShowModeDialogListener(ContactSettingView view) {
		this.view=view;
	}
	
	@Override
	public void onClick(View v) {
		String title=view.mode==0 ? view.activity.getString(R.string.contact_fixed) : 
			view.activity.getString(R.string.contact_delayed);
		view.contactDialog=new InputDialog(view.activity, InputType.TYPE_CLASS_PHONE, 1, title,
				view.contact, new TextValueCallback(view), R.drawable.ic_contacts_dark,
				view.pickClickListener);
		view.contactDialog.show();
	}
}
