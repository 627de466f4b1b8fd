/*
 * Orders ResolveInfo entries by their labels using the collator for the China locale, so labels
 * sort by that locale's collation rules rather than by raw character codes.
 */
package com.obtania.view;

import android.content.pm.ResolveInfo;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * compare ResolveInfo object by it's label
 */
final class ResolveInfoLabelComparator implements Comparator {
	final AppPicker picker;

	ResolveInfoLabelComparator(AppPicker appPicker) {
		picker = appPicker;
	}

	@Override
	public final int compare(Object object1, Object object2) {
		// The raw Comparator casts without checking, so sorting anything other than ResolveInfo
		// throws ClassCastException; both labels are loaded again on each comparison.
		ResolveInfo info1 = (ResolveInfo) object1;
		ResolveInfo info2 = (ResolveInfo) object2;
		// sort asc by label
		return Collator.getInstance(Locale.CHINA).compare(info1.loadLabel(picker.getPackageManager()), info2.loadLabel(picker.getPackageManager()));
	}
}
