/*
 * Reads the stored ignore list of package names and parses it with ListTextParser. An absent or
 * empty value yields null, not an empty list, so callers must check for null.
 */
package com.obtania.scheduler;

import android.content.Context;
import android.content.SharedPreferences;

import com.obtania.task.util.ListTextParser;

import java.util.ArrayList;

public final class IgnoreListStore {
	public static final ArrayList<String> getIgnoreList(Context context) {
		SharedPreferences ignoreListPref = context.getSharedPreferences("SHARE_PRE_IGNORE_LIST_TITLE", Context.MODE_MULTI_PROCESS);
		String packageString = ignoreListPref.getString("SHARE_PRE_IGNORE_LIST_PACKAGES", null);
		if ((packageString == null) || (packageString.length() == 0)) {
			return null;
		}
		return ListTextParser.parse(packageString);
	}
}
