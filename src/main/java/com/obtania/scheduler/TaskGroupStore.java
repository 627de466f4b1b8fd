/*
 * Keeps task groups in the "mainListGroup" preferences: a bracketed id list under storedGroupIds
 * plus, for each id, a name and a task list keyed by prefix and id. Id 0 is a seed that comes from
 * the default value and is filtered out when ids are listed.
 */
package com.obtania.scheduler;

import android.content.Context;
import android.content.SharedPreferences;

import com.obtania.task.util.ListTextParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TaskGroupStore {

	public static final int addGroup(Context context, String groupName,
			ArrayList<String> groupTasks) {
		SharedPreferences groupPref = context.getSharedPreferences(
				"mainListGroup", Context.MODE_PRIVATE);

		// The default "0" seeds the list so that Collections.max, which throws on an empty list,
		// gives a first id of 1. With a stored "[0, 1, 3]", the new id is 4 and "[0, 1, 3, 4]" is
		// written back.
		ArrayList<Integer> ids = parseGroupIds(groupPref.getString(
				"storedGroupIds", "0"));

		int groupNewId = Collections.max(ids).intValue() + 1;
		ids.add(Integer.valueOf(groupNewId));

		SharedPreferences.Editor preEdit = groupPref.edit();
		preEdit.putString("storedGroupIds", ids.toString());
		preEdit.commit();

		SharedPreferences.Editor groupPrefEdit = context.getSharedPreferences(
				"mainListGroup", Context.MODE_PRIVATE).edit();
		groupPrefEdit.putString("storedGroupNamePre" + groupNewId, groupName);
		groupPrefEdit.putString("storedGroupListPre" + groupNewId,
				groupTasks.toString());
		groupPrefEdit.commit();

		return groupNewId;
	}


	public static final ArrayList<Integer> getGroupIds(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("mainListGroup", Context.MODE_PRIVATE);
		ArrayList<Integer> groupIds = parseGroupIds(
				preferences.getString("storedGroupIds", "0"));
		groupIds.remove(Integer.valueOf(0));
		return groupIds;
	}

	private static final ArrayList<Integer> parseGroupIds(String groupIds) {
		if (groupIds != null) {
			ArrayList<Integer> ids = new ArrayList<Integer>();
			// Strips the brackets and spaces that ArrayList.toString adds. Empty pieces are
			// skipped, and any non-numeric piece throws NumberFormatException.
			String[] strIds = groupIds.replace("[", "").replace("]", "")
					.replace(" ", "").split(",");
			for (int i = 0; i < strIds.length; i++) {
				if (strIds[i].length() != 0) {
					ids.add(Integer.valueOf(Integer.parseInt(strIds[i])));
				}
			}
			return ids;
		}
		return null;
	}

	public static final List<String> getGroupTasks(Context context, int id) {
		SharedPreferences prefs = context.getSharedPreferences("mainListGroup", Context.MODE_MULTI_PROCESS);
		String tasks = prefs.getString("storedGroupListPre" + id, "0");
		return ListTextParser.parse(tasks);
	}

	public static final void removeTaskFromGroups(Context context, String taskId) {
		SharedPreferences preferences = context.getSharedPreferences("mainListGroup", Context.MODE_MULTI_PROCESS);
		SharedPreferences.Editor editor = preferences.edit();
		for (Integer groupId : getGroupIds(context)) {
			String tasks = preferences.getString("storedGroupListPre" + groupId, "");
			// A substring test picks candidate groups; only exact matches are then removed from
			// the parsed list, and all changes share one commit.
			if (tasks.contains(taskId)) {
				ArrayList<String> taskGroup = ListTextParser.parse(tasks);
				taskGroup.remove(taskId);
				editor.putString("storedGroupListPre" + groupId, taskGroup.toString());
			}
		}
		editor.commit();
	}
}
