package com.obtania.task.util;

import java.util.ArrayList;

/**
 * Reads back the lists that the app stores as List.toString() text: "[a, b]", "[1,2,3]", a bare
 * "10", and "[]" or "" as an empty list.
 */
public final class ListTextParser {

	public static ArrayList<String> parse(String text) {
		ArrayList<String> list = new ArrayList<String>();
		if (text == null)
			return list;
		String body = text.trim();
		if (body.startsWith("["))
			body = body.substring(1);
		if (body.endsWith("]"))
			body = body.substring(0, body.length() - 1);
		if (body.trim().length() == 0)
			return list;
		for (String item : body.split(",", -1))
			list.add(item.trim());
		return list;
	}

	/**
	 * As parse, but null stays null: the setting views take a null list for "nothing stored yet".
	 */
	public static ArrayList<String> parseList(String text) {
		return text == null ? null : parse(text);
	}
}
