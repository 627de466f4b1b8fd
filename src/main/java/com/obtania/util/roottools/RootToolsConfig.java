/*
 * Shared static settings and state for the root tools code, such as the shell paths, debug flag,
 * root-check flag and timeout.
 */
package com.obtania.util.roottools;

import java.util.regex.Pattern;

final class RootToolsConfig {

	protected static String version = "RootTools v1.7";

	protected static boolean debugEnabled = false;

	protected static boolean rootChecked = false;

	protected static String[] outputLines;

	/**
	 * Captures the second whitespace-separated field when it starts with digits, e.g. "root 123 1
	 * x" gives "123".
	 */
	protected static Pattern pidPattern = Pattern
			.compile("^\\S+\\s+([0-9]+).*$");

	protected static String suPath;

	protected static String shellPath;

	protected static int timeout = 10000;
}
