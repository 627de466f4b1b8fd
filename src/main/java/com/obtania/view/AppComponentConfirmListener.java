/*
 * Returns the chosen activity to the caller. On click it reads the single checked row, and if
 * there is one, it puts that activity's name and the picker's package name into the result intent.
 */
package com.obtania.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class AppComponentConfirmListener implements View.OnClickListener {
	final AppComponentPicker picker;

	AppComponentConfirmListener(AppComponentPicker appComponentPicker) {
		picker = appComponentPicker;
	}

	@Override
	public final void onClick(View view) {
		int index = picker.listView.getCheckedItemPosition();
		Intent intent = new Intent();
		if (index != AdapterView.INVALID_POSITION) {
			intent.putExtra("com.obtania.extra.app.name", picker.activities.get(index).name);
			intent.putExtra("com.obtania.extra.app.packageName", picker.packageName);
		}
		// RESULT_OK is sent even when no row is checked; the intent then has no extras, so the
		// receiver must test for them.
		picker.setResult(Activity.RESULT_OK, intent);
		picker.finish();
	}
}
