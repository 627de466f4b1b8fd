/*
 * Orders task maps by their "id" entry, a decimal string compared as a long.
 */
package com.obtania.sort;

import java.util.Comparator;
import java.util.Map;

/**
 * Compare Task base on Task.id
 * 
 * No <b>null</b> value permitted
 */
final class ByIdComparator implements Comparator {
	@Override
	public final int compare(Object obj1, Object obj2) {

		Map<String, Object> task1 = (Map<String, Object>) obj1;
		Map<String, Object> task2 = (Map<String, Object>) obj2;

		// Numeric, not text, order: "9" sorts before "10". A non-numeric id makes parseLong throw
		// NumberFormatException.
		return (Long.parseLong((String) task1.get("id")) > Long
				.parseLong((String) task2.get("id"))) ? 1
				: ((Long.parseLong((String) task1.get("id")) < Long
						.parseLong((String) task2.get("id"))) ? -1 : 0);
	}
}
