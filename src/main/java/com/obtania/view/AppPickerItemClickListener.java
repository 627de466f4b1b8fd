package com.obtania.view;

import android.view.View;
import android.widget.AdapterView;

final class AppPickerItemClickListener implements AdapterView.OnItemClickListener {
	final AppPicker picker;

	AppPickerItemClickListener(AppPicker appPicker) {
		picker = appPicker;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapter, View view, int index, long id) {
		// change check state
		boolean status = picker.checkedStates.get(index);
		// Single mode always checks the clicked row, and multiple mode toggles it. checkedStates
		// must hold a Boolean for the index, or unboxing throws.
		boolean newState = false;
		// status is an old status
		if (picker.type == 1) {
			// for single item select
			newState = true;
		} else {
			// for multiple select,reverse the check status
			if (status) {
				newState = false;
			} else {
				newState = true;
			}
		}
		// change the listview item's check status
		picker.setChecked(index, newState);
	}
}
