/*
 * Orders task maps ascending by the Long under "time"; for example 300 against 500 returns -1 and
 * equal times return 0.
 */
package com.obtania.sort;

import java.util.Comparator;
import java.util.Map;

/**
 * Compare Task base on Task.time
 * 
 * No <b>null</b> value permitted
 */
final class ByTimeComparator implements Comparator {

	@Override
	public final int compare(Object obj1, Object obj2) {

		Map<String, Object> task1 = (Map<String, Object>) obj1;
		Map<String, Object> task2 = (Map<String, Object>) obj2;

		return ((Long) task1.get("time") > (Long) task2.get("time")) ? 1
				: (((Long) task1.get("time") < (Long) task2.get("time")) ? -1
						: 0);
	}
}
