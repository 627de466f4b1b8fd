/*
 * Starts the contact picker from ContactSettingView's address dialog. When the dialog has text,
 * that text goes along as a one-entry list. The result comes back under request code 1, which the
 * view's onActivityResult handles.
 */
package com.obtania.task.view.settings;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

final class PickContactListener implements View.OnClickListener {
	
	final ContactSettingView view;
	
	PickContactListener (ContactSettingView view) {
		this.view=view;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent=new Intent();
		intent.setAction("com.obtania.action.CONTACT_PICKER");
		intent.putExtra("com.obtania.extra.contact.TYPE", 1);
		
		String raw=view.contactDialog.getInputText();
		
		// Empty or null dialog text sends no list at all.
		if (raw!=null && raw.length()!=0) {
			List<String> contacts=new ArrayList<String>();
			contacts.add(view.contactDialog.getInputText());
			intent.putStringArrayListExtra("com.obtania.extra.contact.CONTACT_LIST", (ArrayList<String>) contacts);
		}
		
		view.activity.startActivityForResult(intent, 1);
	}
}
