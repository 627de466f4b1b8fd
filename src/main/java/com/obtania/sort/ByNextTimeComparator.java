/*
 * Orders task maps by the Long under "nextTime", ascending, and places a nextTime of 0 after every
 * nonzero one.
 */
package com.obtania.sort;

import java.util.Comparator;
import java.util.Map;

/**
 * Compare Task base on Task.nextTime
 * 
 * No <b>null</b> value permitted
 */
final class ByNextTimeComparator implements Comparator {
	@Override
	public final int compare(Object obj1, Object obj2) {

		Map<String, Object> task1 = (Map<String, Object>) obj1;
		Map<String, Object> task2 = (Map<String, Object>) obj2;

		// Example: 0 against 500 returns 1, 500 against 0 returns -1, and 300 against 500 returns
		// -1.
		if (task1.get("nextTime") != task2.get("nextTime")) {
			if ((Long) task1.get("nextTime") == 0) {
				return 1;
			}
			if ((Long) task2.get("nextTime") == 0) {
				return -1;
			}
			if ((Long) task1.get("nextTime") > (Long) task2.get("nextTime")) {
				return 1;
			}
			if ((Long) task1.get("nextTime") < (Long) task2.get("nextTime")) {
				return -1;
			}
		}
		return 0;
	}
}
