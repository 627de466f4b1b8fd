package com.obtania.timedo.util;

/**
 * The APN name prefixes that PrefixMatcher knows, lower case; each long form starts with its
 * short form.
 */
final class Prefixes {
	static final String FIRST = "cm";
	static final String FIRST_LONG = "cmnet";
	static final String SECOND = "uni";
	static final String SECOND_LONG = "uninet";
	static final String THIRD = "ct";
	static final String THIRD_LONG = "ctnet";
	static final String FOURTH = "3g";
	static final String FOURTH_LONG = "3gnet";
}
