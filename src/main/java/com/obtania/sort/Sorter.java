package com.obtania.sort;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Each method sorts the given list in place, ascending, by one map key.
 */
public final class Sorter {

	public static final void sortByNextTime(List<Map<String, Object>> l) {
		Collections.sort(l, new ByNextTimeComparator());
	}

	public static final void sortByTime(List<Map<String, Object>> l) {
		Collections.sort(l, new ByTimeComparator());
	}

	public static final void sortById(List<Map<String, Object>> l) {
		Collections.sort(l, new ByIdComparator());
	}
}
