/*
 * Removes every hyphen and space, e.g. "555-12 34" gives "5551234"; null gives "".
 */
package com.obtania.util;

public final class StringUtils {

	public static String removeDashesAndSpaces(String value) {
		return value != null ? value.replace("-", "").replace(" ", "") : "";
	}
}
