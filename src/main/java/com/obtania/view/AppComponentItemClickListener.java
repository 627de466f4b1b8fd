/*
 * Forwards a tap on a component-list row to the picker's selectItem with the tapped position; the
 * row view and id are ignored.
 */
package com.obtania.view;

import android.view.View;
import android.widget.AdapterView;

final class AppComponentItemClickListener implements AdapterView.OnItemClickListener {
	final AppComponentPicker picker;

	AppComponentItemClickListener(AppComponentPicker appComponentPicker) {
		picker = appComponentPicker;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapter, View view, int index, long id) {
		picker.selectItem(index);
	}
}
