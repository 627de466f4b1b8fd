/*
 * Sorts File objects by name ignoring case, so "apple" comes before "Banana" even though "B"
 * precedes "a" in character order.
 */
package com.obtania.view;

import java.io.File;
import java.util.Comparator;

final class FileNameComparator implements Comparator<Object> {

	final DirectoryPicker picker;

	FileNameComparator(DirectoryPicker picker) {
		super();
		this.picker = picker;
	}

	@Override
	public final int compare(Object object1, Object object2) {

		File file1 = (File) object1;
		File file2 = (File) object2;
		
		return file1.getName().compareToIgnoreCase(file2.getName());
	}
}
