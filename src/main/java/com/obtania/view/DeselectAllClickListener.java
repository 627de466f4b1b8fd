/*
 * Asks the contact picker to set all contacts unchecked when its button is tapped.
 */
package com.obtania.view;

import android.view.View;

final class DeselectAllClickListener implements View.OnClickListener {

	final ContactPicker picker;

	DeselectAllClickListener(ContactPicker picker) {
		super();
		this.picker = picker;
	}

	@Override
	public final void onClick(View v) {

		picker.setAllChecked(false);
	}

}
