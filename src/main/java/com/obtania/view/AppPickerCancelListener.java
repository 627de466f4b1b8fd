/*
 * Finishes the app picker on click without setting a result itself.
 */
package com.obtania.view;

import android.view.View;

final class AppPickerCancelListener implements View.OnClickListener {
	final AppPicker picker;

	AppPickerCancelListener(AppPicker appPicker) {
		picker = appPicker;
	}

	@Override
	public final void onClick(View view) {
		picker.finish();
	}
}
