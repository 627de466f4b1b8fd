/*
 * Scrolls the contact list to the first match as the search text changes. A query made only of
 * digits is matched against numbers with dashes and spaces removed; any other query is matched
 * against names. A prefix match anywhere in the list wins over a substring match, and the list
 * does not move when nothing matches.
 */
package com.obtania.view;

import android.text.Editable;
import android.text.TextWatcher;

import com.obtania.util.StringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ContactSearchWatcher implements TextWatcher {

	final ContactPicker picker;

	ContactSearchWatcher(ContactPicker picker) {
		super();
		this.picker = picker;
	}

	@Override
	public final void afterTextChanged(Editable s) {
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {

		int index = -1;
		// Reads the whole box text rather than the changed range in s.
		String word = picker.searchBox.getText().toString();
		// The pattern also matches the empty string, so an empty box takes the number branch;
		// every number starts with "", so the list jumps to index 0 whenever there are contacts.
		Pattern p = Pattern.compile("[0-9]*");
		Matcher m = p.matcher(word);

		if (m.matches()) {
			for (int i = 0; i < picker.contacts.size(); i++) {
				String number = (String) picker.contacts.get(i).get("number");
				if (StringUtils.removeDashesAndSpaces(number).startsWith(word)) {
					index = i;
					break;
				}
			}
			if (index == -1) {
				for (int i = 0; i < picker.contacts.size(); i++) {
					String number = (String) picker.contacts.get(i).get("number");
					if (StringUtils.removeDashesAndSpaces(number).contains(word)) {
						index = i;
						break;
					}
				}
			}
		} else {
			for (int i = 0; i < picker.contacts.size(); i++) {
				String name = (String) picker.contacts.get(i).get("name");
				if (name.startsWith(word)) {
					index = i;
					break;
				}
			}
			if (index == -1) {
				for (int i = 0; i < picker.contacts.size(); i++) {
					String name = (String) picker.contacts.get(i).get("name");
					if (name.contains(word)) {
						index = i;
						break;
					}
				}
			}
		}

		if (index != -1) {
			picker.contactList.setSelection(index);
		}
	}
}
