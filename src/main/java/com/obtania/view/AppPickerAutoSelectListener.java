/*
 * Checks every package that PackageUtils reports as a system app or as having an input method
 * service, then shows a toast with both counts. Rows are only ever set checked here, never
 * cleared.
 */
package com.obtania.view;

import android.view.View;
import android.widget.Toast;

import com.obtania.util.PackageUtils;
import com.obtania.util.R;

final class AppPickerAutoSelectListener implements View.OnClickListener {
	final AppPicker picker;

	AppPickerAutoSelectListener(AppPicker appPicker) {
		picker = appPicker;
	}

	@Override
	public final void onClick(View view) {
		int systemCounter = 0;
		int inputCounter = 0;
		for (int i = 0; i < picker.packageInfos.size(); i++) {
			if (PackageUtils.isSystemApp(picker.packageInfos.get(i).applicationInfo)) {
				picker.setChecked(i, true);
				systemCounter += 1;
			}
			// This test is separate from the system check, so a system keyboard is checked twice
			// and adds one to each counter.
			if (PackageUtils.hasInputMethodService(picker, picker.packageInfos.get(i).packageName)) {
				picker.setChecked(i, true);
				inputCounter += 1;
			}
		}
		Toast.makeText(picker, picker.getString(R.string.view_apppicker_choose, systemCounter, inputCounter), Toast.LENGTH_SHORT).show();
	}
}
