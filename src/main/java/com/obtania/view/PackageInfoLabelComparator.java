package com.obtania.view;

import android.content.pm.PackageInfo;

import com.obtania.util.PackageUtils;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * compare PackageInfo object by it's label, non system apps first
 */
final class PackageInfoLabelComparator implements Comparator {
	final AppPicker picker;

	PackageInfoLabelComparator(AppPicker appPicker) {
		picker = appPicker;
	}

	@Override
	public final int compare(Object object1, Object object2) {
		PackageInfo info1 = (PackageInfo) object1;
		PackageInfo info2 = (PackageInfo) object2;
		// Non-system apps sort before system apps. Within each group, order is by application
		// label using a Chinese-locale Collator. For example, a user app "B" comes before a system
		// app "A".
		if (PackageUtils.isSystemApp(info1.applicationInfo) && !PackageUtils.isSystemApp(info2.applicationInfo)) {
			return 1;
		} else if (!PackageUtils.isSystemApp(info1.applicationInfo) && PackageUtils.isSystemApp(info2.applicationInfo)) {
			return -1;
		} else {
			// if both are system app or non system app,sort asc by label of
			// app
			return Collator.getInstance(Locale.CHINA).compare(info1.applicationInfo.loadLabel(picker.getPackageManager()),
					info2.applicationInfo.loadLabel(picker.getPackageManager()));
		}
	}
}
