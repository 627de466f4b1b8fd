package com.obtania.util;

/**
 * Parses numbers typed by the user or stored as text; null or bad text gives the default.
 */
public final class NumberParser {

	public static int parseInt(String text) {
		return parseInt(text, 0);
	}

	public static int parseInt(String text, int def) {
		try {
			return Integer.parseInt(text.trim());
		} catch (Exception e) {
			return def;
		}
	}

	public static int parseIntOrDefault(String text, int def) {
		return parseInt(text, def);
	}

	public static long parseLong(String text, long def) {
		try {
			return Long.parseLong(text.trim());
		} catch (Exception e) {
			return def;
		}
	}

	public static double parseDouble(String text) {
		try {
			return Double.parseDouble(text.trim());
		} catch (Exception e) {
			return 0;
		}
	}
}
