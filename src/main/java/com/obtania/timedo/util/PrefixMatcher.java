/*
 * Lower-cases a string and returns the first Prefixes constant, or "default", that it starts with.
 * It also strips trailing "hiapn" markers from values.
 */
package com.obtania.timedo.util;

public final class PrefixMatcher {

	public static String matchPrefix(String str) {
		// Null or empty input gives an empty string, as does a string that matches nothing.
		if ("".equals(str) || str == null)
			return "";
		str = str.toLowerCase();
		// Each long form is tested before its short form, so when a short prefix begins the long
		// one, the longer match wins.
		if (str.startsWith(Prefixes.FIRST_LONG))
			return Prefixes.FIRST_LONG;

		if (str.startsWith(Prefixes.FIRST))
			return Prefixes.FIRST;

		if (str.startsWith(Prefixes.SECOND_LONG))
			return Prefixes.SECOND_LONG;

		if (str.startsWith(Prefixes.SECOND))
			return Prefixes.SECOND;

		if (str.startsWith(Prefixes.THIRD_LONG))
			return Prefixes.THIRD_LONG;

		if (str.startsWith(Prefixes.THIRD))
			return Prefixes.THIRD;

		if (str.startsWith(Prefixes.FOURTH_LONG))
			return Prefixes.FOURTH_LONG;
		
		if (str.startsWith(Prefixes.FOURTH))
			return Prefixes.FOURTH;
		
		if (str.startsWith("default"))
			return "default";
		
		return "";
	}

	/**
	 * The value without the "hiapn" suffixes that disabling an APN appends; null gives "".
	 */
	public static String encode(String value) {
		if (value == null)
			return "";
		// The loop repeats, so "xhiapnhiapn" becomes "x".
		while (value.endsWith("hiapn"))
			value = value.substring(0, value.length() - 5);
		return value;
	}
}
