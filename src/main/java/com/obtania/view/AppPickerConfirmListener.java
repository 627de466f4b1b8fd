/*
 * Builds the app picker's result when confirm is clicked, choosing among four cases by
 * categoryType and type. With categoryType 0 the rows come from resolveInfos, and single choice
 * also returns the activity name; otherwise the rows come from packageInfos and only package names
 * are returned. When type is not 1, every checked position goes into a package-name list; when
 * type is 1, only the single checked position is used.
 */
package com.obtania.view;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

final class AppPickerConfirmListener implements View.OnClickListener {
	final AppPicker picker;

	AppPickerConfirmListener(AppPicker appPicker) {
		picker = appPicker;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent();
		if (picker.categoryType == 0) {
			if (picker.type != 1) {
				// get checked item positions
				SparseBooleanArray positions = picker.listView.getCheckedItemPositions();
				// The HashSet keeps one entry per package, so two checked activities of the same
				// package give one name, but the order no longer follows the row order.
				Set<String> packageList = new HashSet<String>();
				// The loop bound is the size of checkedStates, so it must match the row count;
				// positions absent from the SparseBooleanArray read as false.
				for (int i = 0; i < picker.checkedStates.size(); i++) {
					if ((positions != null) && positions.get(i)) {
						// if checked,add it to list
						packageList.add(picker.resolveInfos.get(i).activityInfo.packageName);
					}
				}
				// write selected package list into intent
				intent.putExtra("com.obtania.extra.app.packageNameList", new ArrayList<String>(packageList));
			} else {
				int index = picker.listView.getCheckedItemPosition();
				if (index != AdapterView.INVALID_POSITION) {
					intent.putExtra("com.obtania.extra.app.name", picker.resolveInfos.get(index).activityInfo.name);
					intent.putExtra("com.obtania.extra.app.packageName", picker.resolveInfos.get(index).activityInfo.packageName);
				}
			}
		} else {
			if (picker.type != 1) {
				// get checked item positions
				SparseBooleanArray positions = picker.listView.getCheckedItemPositions();
				// The LinkedHashSet keeps package names in row order while still dropping
				// duplicates.
				Set<String> packageList = new LinkedHashSet<String>();
				for (int i = 0; i < picker.checkedStates.size(); i++) {
					if ((positions != null) && positions.get(i)) {
						// if checked,add it to list
						packageList.add(picker.packageInfos.get(i).packageName);
					}
				}
				// write selected package list into intent
				intent.putExtra("com.obtania.extra.app.packageNameList", new ArrayList<String>(packageList));
			} else {
				int index = picker.listView.getCheckedItemPosition();
				if (index != AdapterView.INVALID_POSITION) {
					intent.putExtra("com.obtania.extra.app.packageName", picker.packageInfos.get(index).packageName);
				}
			}
		}
		// RESULT_OK is set even when nothing is checked, in which case the intent carries an empty
		// list or no extras at all.
		picker.setResult(Activity.RESULT_OK, intent);
		picker.finish();
	}
}
