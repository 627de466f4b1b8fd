/*
 * Asks the contact picker to mark all contacts checked when its button is tapped.
 */
package com.obtania.view;

import android.view.View;

final class SelectAllClickListener implements View.OnClickListener {

	final ContactPicker picker;

	SelectAllClickListener(ContactPicker picker) {
		super();
		this.picker = picker;
	}

	@Override
	public final void onClick(View v) {

		picker.setAllChecked(true);
	}

}
