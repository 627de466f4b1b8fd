/*
 * Ends the contact picker with a canceled result and no data when its button is tapped.
 */
package com.obtania.view;

import android.app.Activity;
import android.view.View;

final class ContactCancelClickListener implements View.OnClickListener {

	final ContactPicker picker;

	ContactCancelClickListener(ContactPicker picker) {
		super();
		this.picker = picker;
	}

	@Override
	public final void onClick(View v) {

		picker.setResult(Activity.RESULT_CANCELED);
		picker.finish();
	}
}
