package com.obtania.sort;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class SorterTest {

	private static Map<String, Object> row(String id, long time, long nextTime) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("id", id);
		map.put("time", Long.valueOf(time));
		map.put("nextTime", Long.valueOf(nextTime));
		return map;
	}

	private static String ids(List<Map<String, Object>> rows) {
		StringBuilder s = new StringBuilder();
		for (Map<String, Object> row : rows)
			s.append(row.get("id"));
		return s.toString();
	}

	@Test
	public void sortsTheListByEachSortType() {
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		rows.add(row("1", 300, 0));
		rows.add(row("3", 100, 5000));
		rows.add(row("2", 200, 4000));
		// next run first, with groups that won't run again last
		Sorter.sortByPrimaryOrder(rows);
		assertEquals("231", ids(rows));
		// by start time
		Sorter.sortBySecondaryOrder(rows);
		assertEquals("321", ids(rows));
		// by creation
		Sorter.sortByTertiaryOrder(rows);
		assertEquals("123", ids(rows));
	}
}
