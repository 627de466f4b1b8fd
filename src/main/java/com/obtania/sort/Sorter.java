/*
 * Sorts lists of task maps in place with Collections.sort, which is stable, so equal elements keep
 * their prior order. The primary, secondary and tertiary methods sort by next time, time and id.
 */
package com.obtania.sort;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class Sorter {

	public static final void sortByNextTime(List<Map<String, Object>> list) {
		Collections.sort(list, new ByNextTimeComparator());
	}

	public static final void sortByTime(List<Map<String, Object>> list) {
		Collections.sort(list, new ByTimeComparator());
	}

	public static final void sortById(List<Map<String, Object>> list) {
		Collections.sort(list, new ByIdComparator());
	}

	public static final void sortByPrimaryOrder(List<Map<String, Object>> list) {
		sortByNextTime(list);
	}

	public static final void sortBySecondaryOrder(List<Map<String, Object>> list) {
		sortByTime(list);
	}

	public static final void sortByTertiaryOrder(List<Map<String, Object>> list) {
		sortById(list);
	}
}
