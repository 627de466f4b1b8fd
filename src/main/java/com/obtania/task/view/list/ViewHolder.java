/*
 * Holds the four views of one task row, so a recycled row found through its tag need not look them
 * up again.
 */
package com.obtania.task.view.list;

import android.widget.TextView;
import android.widget.ToggleButton;

public final class ViewHolder {
	public TextView time;
	public TextView title;
	public TextView detail;
	public ToggleButton toggle;
	final TaskListAdapter adapter;

	public ViewHolder(TaskListAdapter adapter) {
		this.adapter = adapter;
	}
}
