/*
 * Starts the contact picker from DelayedContactView's contact dialog. When the dialog has text,
 * that text goes along as a one-entry contact list.
 */
package com.obtania.task.view.settings;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

final class PickDelayedContactListener implements View.OnClickListener {
	final DelayedContactView delayedContactView;
	PickDelayedContactListener(DelayedContactView delayedContactView) {
		this.delayedContactView=delayedContactView;
	}
	@Override
	public void onClick(View v) {
		Intent intent=new Intent();
		intent.setAction("com.obtania.action.CONTACT_PICKER");
		intent.putExtra("com.obtania.extra.contact.TYPE", 1);
		
		String raw=delayedContactView.contactDialog.getInputText();
		
		// Empty or null dialog text sends no list at all.
		if (raw!=null && raw.length()!=0) {
			List<String> contacts=new ArrayList<String>();
			contacts.add(delayedContactView.contactDialog.getInputText());
			intent.putStringArrayListExtra("com.obtania.extra.contact.CONTACT_LIST", (ArrayList<String>) contacts);
		}
		
		// Request code 1 is the only code that DelayedContactView.onActivityResult accepts.
		delayedContactView.activity.startActivityForResult(intent, 1);
	}
}
