/*
 * Click handler that finishes the component picker without calling setResult itself, so the result
 * stays as the activity last set it.
 */
package com.obtania.view;

import android.view.View;

final class AppComponentCancelListener implements View.OnClickListener {
	final AppComponentPicker picker;

	AppComponentCancelListener(AppComponentPicker appComponentPicker) {
		picker = appComponentPicker;
	}

	@Override
	public final void onClick(View view) {
		picker.finish();
	}
}
