/*
 * Item-click handler for the category list of TaskSelect: it fills the task list with every
 * TaskName whose group is the picked category. It also writes the matching names and labels, in
 * the same order, into taskNames and taskLabels.
 */
package com.obtania.task.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.obtania.task.model.TaskName;

import java.util.ArrayList;
import java.util.List;

final class TaskSelectCategoryListener implements AdapterView.OnItemClickListener
{

	final TaskSelect select;

	private final List groups;

	TaskSelectCategoryListener(TaskSelect select, List groups)
	{
		this.select = select;
		this.groups = groups;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id)
	{
		view.setSelected(true);
		List<String> names = new ArrayList<String>();
		List<String> labels = new ArrayList<String>();

		TaskName[] tasks = TaskName.values();
		for (TaskName task : tasks) {
			// Groups are compared with ==, so the groups list must hold the same objects that
			// getGroup returns.
			if (task.getGroup() == groups.get(position)) {
				names.add(task.toString());
				labels.add(select.getString(task.getStringResId()));
			}
		}

		// TaskSelectItemListener indexes these arrays by list position, so they must stay aligned
		// with the adapter.
		select.taskNames = names.toArray(new String[names.size()]);
		select.taskLabels = labels.toArray(new String[labels.size()]);
		select.taskList.setAdapter(new ArrayAdapter(select,
				android.R.layout.simple_list_item_single_choice,
				select.taskLabels));
		select.taskList.invalidate();
	}
}
