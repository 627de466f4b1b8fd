/*
 * Collects the phone numbers of every checked contact and returns them to the picker's caller. For
 * each checked position it queries the picker's content URI with the contact id appended, reads
 * the number column of the first row, and strips dashes and spaces. The numbers go into a set, so
 * a repeated number appears once. The set becomes a string list extra on an OK result.
 */
package com.obtania.view;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.util.SparseBooleanArray;
import android.view.View;

import com.obtania.util.StringUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

final class ContactDoneClickListener implements View.OnClickListener {
	
	final ContactPicker picker;

	ContactDoneClickListener(ContactPicker picker) {
		super();
		this.picker = picker;
	}

	@Override
	public final void onClick(View v) {
		
		SparseBooleanArray checkedItems = picker.contactList.getCheckedItemPositions();
		Set<String> numberSet = new HashSet<String>();
		Uri contactUri;
		Cursor cursor;
		
		// Treats list positions and contacts indexes as the same, so both must stay in the same
		// order.
		for (int i = 0; i < picker.contacts.size(); i++) {
			
			if (checkedItems.get(i)) {					
				// 获取被选中的联系人的电话
				contactUri = Uri.withAppendedPath(picker.contentUri, "/" + picker.contacts.get(i).get("id"));
				cursor = picker.resolver.query(contactUri, null, null, null, null);
				cursor.moveToFirst();
				// A contact whose query returns no rows adds no number.
				if (cursor.getCount() != 0) {
					String number = cursor.getString(cursor.getColumnIndex(picker.numberColumn));
					numberSet.add(StringUtils.removeDashesAndSpaces(number));
				}
				cursor.close();
			}
		}

		Intent data = new Intent();
		data.putStringArrayListExtra("com.obtania.extra.contact.CONTACT_LIST", new ArrayList<String>(numberSet));
		picker.setResult(Activity.RESULT_OK, data);
		picker.finish();
	}
}
