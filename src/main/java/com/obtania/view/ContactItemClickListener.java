/*
 * Turns a tap on a contact row into a checked-state change. In single-choice mode (type 1) the row
 * is always checked; otherwise its current "checked" value is flipped. The picker then applies the
 * new state.
 */
package com.obtania.view;

import android.view.View;
import android.widget.AdapterView;

final class ContactItemClickListener implements AdapterView.OnItemClickListener {

	final ContactPicker picker;

	ContactItemClickListener(ContactPicker picker) {
		super();
		this.picker = picker;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {

		boolean checked;
		Boolean contactChecked = (Boolean) picker.contacts.get(position).get("checked");
		
		if (picker.type == 1) {
			checked = true;
		} else {
			checked = !contactChecked;
		}

		picker.setChecked(position, checked);
	}
}
