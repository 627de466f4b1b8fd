package com.obtania.util;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 
 * List序列化与反序列化
 * 
 */
public final class ListCodec {

	/**
	 * 序列化List
	 * 
	 * @param list
	 * @return
	 */
	public static String encodeList(List<?> list) {
		StringBuffer sb = new StringBuffer();

		if (null != list && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				if (null == list.get(i) || "".equals(list.get(i))) {
					continue;
				}

				if (list.get(i) instanceof List<?>) {
					sb.append(ListCodec.encodeList((List<?>) list.get(i)));
					sb.append("#");
				} else if (list.get(i) instanceof Map<?, ?>) {
					sb.append(ListCodec.encodeMap((Map<?, ?>) list.get(i)));
					sb.append("#");
				} else if (list.get(i) instanceof Pair) {
					Pair<?, ?> pair = (Pair<?, ?>) list.get(i);

					sb.append("P" + pair.first + "|" + pair.second);
					sb.append("#");
				} else {
					sb.append((list.get(i)));
					sb.append("#");
				}
			}
		}

		return "L" + sb.toString();
	}

	/**
	 * 序列化Map
	 * 
	 * @param map
	 * @return
	 */
	private static String encodeMap(Map<?, ?> map) {
		Object key = null;
		StringBuffer sb = new StringBuffer();

		for (Iterator<?> it = map.keySet().iterator(); it.hasNext();) {
			key = it.next();
			if (null == key) {
				continue;
			}

			Object value = map.get(key);

			if (value instanceof List<?>) {
				sb.append(key.toString()
						+ "#"
						+ ListCodec.encodeList((List<?>) value));

				sb.append("|");
			} else if (value instanceof Map<?, ?>) {
				sb.append(key.toString() + "#"
						+ ListCodec.encodeMap((Map<?, ?>) value));

				sb.append("|");
			} else {
				sb.append(key.toString() + "#" + value);

				sb.append("|");
			}
		}

		return "M" + sb.toString();
	}

	/**
	 * Returns null for null or empty input. After the first character is dropped, only "P" entries
	 * are kept, e.g. "LP5|a#x#" gives [Pair(5, "a")]. The key must parse as a long, or
	 * NumberFormatException is thrown.
	 * An empty second value is kept: "LP40|#" gives [Pair(40, "")].
	 */
	public static List<Pair<Long, String>> decodeList(String value) {
		List<Pair<Long, String>> list = null;

		if (value != null && !value.equals("")) {
			String[] datas = value.substring(1).split("#");

			list = new ArrayList<Pair<Long, String>>();

			for (String data : datas) {
				if (data.length() > 0 && data.charAt(0) == 'P') {
					String[] vals = data.substring(1).split("\\|", -1);

					list.add(new Pair<Long, String>(Long.parseLong(vals[0]),
							vals[1]));
				}

			}
		}

		return list;
	}

	public static String encode(List<?> list) {
		return encodeList(list);
	}
}
