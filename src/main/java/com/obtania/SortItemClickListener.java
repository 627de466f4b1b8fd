/*
 * Applies a filter from the side list. The clicked position indexes sortTypes, whose id becomes
 * the adapter's filter, and any current selection is cleared.
 */
package com.obtania;

import android.view.View;
import android.widget.AdapterView;

final class SortItemClickListener implements AdapterView.OnItemClickListener {
	final Main activity;

	SortItemClickListener(Main parent) {
		this.activity = parent;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		view.setSelected(true);
		// Cleared before filtering, because selectedIndex may point at a different row afterwards.
		if (this.activity.selectedTaskId != null) {
			this.activity.taskAdapter.getItemAt(this.activity.selectedIndex).put(
					"selected", false);
		}
		this.activity.selectedTaskId = null;
		this.activity.taskAdapter.setFilter(this.activity.sortTypes.get(position));
		this.activity.taskAdapter.notifyDataSetChanged();
	}
}
