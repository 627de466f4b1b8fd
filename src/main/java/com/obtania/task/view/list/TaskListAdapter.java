/*
 * Backs a list view of tasks held as maps keyed by strings such as "id", "cycleType", "nextTime",
 * "available", "selected", "title", "info" and "displayTime". A filter code picks task ids into
 * visibleIds, then rebuildVisible turns those ids into indices of items, and every row lookup goes
 * through those indices, so applyFilter must run before rebuildVisible. Mutating methods change
 * the maps in place, re-read activeId from TaskStore and call notifyDataSetChanged. getView colors
 * the row whose id equals activeId and attaches a ToggleClickListener that writes back through
 * store.
 */
package com.obtania.task.view.list;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.obtania.scheduler.TaskGroupStore;
import com.obtania.dateformat.DateFormatter;
import com.obtania.sort.Sorter;
import com.obtania.task.store.TaskStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public final class TaskListAdapter extends BaseAdapter {
	/**
	 * The list passed to the constructor, used directly: deleteItem removes from it and sortItems
	 * reorders it.
	 */
	private List<Map<String, Object>> items;
	private List<String> visibleIds;
	/**
	 * Indices into items, in items order, for the rows currently shown, so adapter row n is
	 * items.get(visiblePositions.get(n)).
	 */
	private List<Integer> visiblePositions;
	ChangeListener listener;
	TaskStore store;
	Context context;
	private ViewHolder holder = null;
	/**
	 * Id returned by the store's queryNextTaskId; the row with this id gets a distinct time color
	 * in getView.
	 */
	String activeId = "";
	/**
	 * Current filter code as given to setFilter: -1 to -7 pick built-in sets, and any other value
	 * is passed to TaskGroupStore as a group id.
	 */
	private int filter;

	public TaskListAdapter(Context context, List<Map<String, Object>> items) {
		this.visibleIds = new ArrayList<String>();
		this.visiblePositions = new ArrayList<Integer>();
		this.filter = -1;
		this.holder = null;
		this.activeId = "";
		this.items = items;
		this.context = context;
		this.store = new TaskStore(this.context);
		this.activeId = this.store.queryNextTaskId();
		// Filter -1 puts every task id into visibleIds, so all rows start visible.
		setFilter(-1);
	}

	private void refreshActiveId() {
		this.activeId = this.store.queryNextTaskId();
	}

	// Negative filters are built-in groups; other values are user group ids.
	private void applyFilter() {
		this.visibleIds.clear();
		switch (this.filter) {
		case -7:
			// Matches by suffix, so any cycleType ending in "COUNTDOWN" counts, while getView
			// compares with equals.
			for (Map<String, Object> item : this.items) {
				if (((String) item.get("cycleType")).endsWith("COUNTDOWN")) {
					this.visibleIds.add((String) item.get("id"));
				}
			}
			break;
		case -6:
			for (Map<String, Object> item : this.items) {
				if (((String) item.get("cycleType")).endsWith("ONCE")) {
					this.visibleIds.add((String) item.get("id"));
				}
			}
			break;
		case -5:
			for (Map<String, Object> item : this.items) {
				// Keeps tasks due within the next 24 hours: 24 * 3600 * 1000 = 86,400,000 ms,
				// which fits in an int. With now at 1,000,000, a nextTime of 4,600,000 is kept,
				// while 0, 900,000 or 90,000,000 are not. The current time is read separately for
				// each comparison.
				long nextTime = ((Long) item.get("nextTime")).longValue();
				if (nextTime != 0
						&& nextTime > Calendar.getInstance().getTimeInMillis()
						&& (nextTime - Calendar.getInstance().getTimeInMillis() < 24 * 3600 * 1000)) {
					this.visibleIds.add((String) item.get("id"));
				}
			}
			break;
		case -4:
			for (Map<String, Object> item : this.items) {
				if (!((Boolean) item.get("available")).booleanValue()) {
					this.visibleIds.add((String) item.get("id"));
				}
			}
			break;
		case -3:
			for (Map<String, Object> item : this.items) {
				if (((Boolean) item.get("available")).booleanValue()) {
					this.visibleIds.add((String) item.get("id"));
				}
			}
			break;
		case -2:
			// Starts from every id and removes each id listed in any group, leaving only tasks
			// that belong to no group.
			for (Map<String, Object> item : this.items) {
				this.visibleIds.add((String) item.get("id"));
			}
			for (Integer groupId : TaskGroupStore.getGroupIds(this.context)) {
				this.visibleIds.removeAll(TaskGroupStore.getGroupTasks(this.context, groupId.intValue()));
			}
			break;
		case -1:
			for (Map<String, Object> item : this.items) {
				this.visibleIds.add((String) item.get("id"));
			}
			break;
		default:
			// Replaces visibleIds with the list TaskGroupStore returns for this group id; ids in
			// it that are not in items add no rows in rebuildVisible.
			this.visibleIds = TaskGroupStore.getGroupTasks(this.context, this.filter);
			break;
		}
	}

	/**
	 * Scans items in order and keeps index i when its id is in visibleIds, so rows follow the
	 * current sort. For example, item ids [a, b, c] with visibleIds [c, a] give visiblePositions
	 * [0, 2].
	 */
	private void rebuildVisible() {
		this.visiblePositions.clear();
		for (int i = 0; i < this.items.size(); i++) {
			if (this.visibleIds.contains(this.items.get(i).get("id"))) {
				this.visiblePositions.add(Integer.valueOf(i));
			}
		}
	}

	/**
	 * position is an adapter row, not an items index; it is mapped through visiblePositions and
	 * throws IndexOutOfBoundsException at or past getCount.
	 */
	public final Map<String, Object> getItemAt(int position) {
		return this.items.get(this.visiblePositions.get(position).intValue());
	}

	public final void setChangeListener(ChangeListener listener) {
		this.listener = listener;
	}

	/**
	 * Only the first map with a matching id is changed, and a null or unknown id does nothing.
	 * Only the map is updated: visibleIds is not recomputed, so the filtered set stays as built by
	 * the last setFilter or deleteItem.
	 */
	public final void markUnavailable(String taskId) {
		if (taskId != null) {
			for (Map<String, Object> item : this.items) {
				if (taskId.equals(item.get("id"))) {
					item.put("available", Boolean.valueOf(false));
					refreshActiveId();
					notifyDataSetChanged();
					break;
				}
			}
		}
	}

	/**
	 * Same lookup as markUnavailable, storing the new time under "nextTime" for the first matching
	 * task.
	 */
	public final void updateNextTime(String taskId, long nextTime) {
		if (taskId != null) {
			for (Map<String, Object> item : this.items) {
				if (taskId.equals(item.get("id"))) {
					item.put("nextTime", Long.valueOf(nextTime));
					refreshActiveId();
					notifyDataSetChanged();
					break;
				}
			}
		}
	}

	/**
	 * The map is read before removal so that its id can be dropped from every group. Removal
	 * shifts later indices, so the filter and positions are rebuilt. For example, with
	 * visiblePositions [0, 2, 3], deleting row 1 removes items index 2, and the old index 3
	 * becomes 2.
	 */
	public final void deleteItem(int position) {
		Map<String, Object> item = getItemAt(position);
		TaskGroupStore.removeTaskFromGroups(this.context, (String) item.get("id"));
		this.items.remove(this.visiblePositions.get(position).intValue());
		applyFilter();
		rebuildVisible();
		refreshActiveId();
		notifyDataSetChanged();
	}

	/**
	 * Sorting changes item indices, so positions are rebuilt; visibleIds holds ids, not indices,
	 * and needs no refresh. A sortType other than 0, 1 or 2 leaves the order as it is.
	 */
	public final void sortItems(int sortType) {
		switch (sortType) {
		case 0:
			Sorter.sortByPrimaryOrder(this.items);
			break;
		case 1:
			Sorter.sortBySecondaryOrder(this.items);
			break;
		case 2:
			Sorter.sortByTertiaryOrder(this.items);
			break;
		}
		rebuildVisible();
		notifyDataSetChanged();
	}

	/**
	 * Recomputes visibleIds and visiblePositions but does not call notifyDataSetChanged itself.
	 */
	public final void setFilter(int filterType) {
		this.filter = filterType;
		applyFilter();
		rebuildVisible();
	}

	/**
	 * Counts tasks with the same tests applyFilter uses, without changing any state. For codes -1
	 * to -7 the count is appended to a fixed string, so a count of 3 gives that string followed by
	 * "(3)". Any other code returns the group name stored in shared preferences, or "" when none
	 * is saved, with no count.
	 */
	public final String getGroupLabel(int filterType) {
		int count = 0;
		String label;
		switch (filterType) {
		case -5:
			for (Map<String, Object> item : this.items) {
				long nextTime = ((Long) item.get("nextTime")).longValue();
				if (nextTime != 0
						&& nextTime > Calendar.getInstance().getTimeInMillis()
						&& (nextTime - Calendar.getInstance().getTimeInMillis() < 24 * 3600 * 1000)) {
					count++;
				}
			}
			break;
		case -4:
			for (Map<String, Object> item : this.items) {
				if (!((Boolean) item.get("available")).booleanValue()) {
					count++;
				}
			}
			break;
		case -3:
			for (Map<String, Object> item : this.items) {
				if (((Boolean) item.get("available")).booleanValue()) {
					count++;
				}
			}
			break;
		case -2:
			// Works on a fresh list so that visibleIds is left untouched.
			List<String> ungroupedIds = new ArrayList<String>();
			for (Map<String, Object> item : this.items) {
				ungroupedIds.add((String) item.get("id"));
			}
			for (Integer groupId : TaskGroupStore.getGroupIds(this.context)) {
				ungroupedIds.removeAll(TaskGroupStore.getGroupTasks(this.context, groupId.intValue()));
			}
			count = ungroupedIds.size();
			break;
		case -1:
			count = this.items.size();
			break;
		case -7:
			for (Map<String, Object> item : this.items) {
				if (((String) item.get("cycleType")).endsWith("COUNTDOWN"))
					count++;
			}
			break;
		case -6:
			for (Map<String, Object> item : this.items) {
				if (((String) item.get("cycleType")).endsWith("ONCE"))
					count++;
			}
			break;
		default:
			count = TaskGroupStore.getGroupTasks(this.context, filterType).size();
			break;
		}
		if (filterType == -1) {
			label = this.context.getString(2131296580) + "(" + count + ")";
		} else if (filterType == -2) {
			label = this.context.getString(2131296581) + "(" + count + ")";
		} else if (filterType == -3) {
			label = this.context.getString(2131296582) + "(" + count + ")";
		} else if (filterType == -4) {
			label = this.context.getString(2131296583) + "(" + count + ")";
		} else if (filterType == -5) {
			label = this.context.getString(2131296584) + "(" + count + ")";
		} else if (filterType == -6) {
			label = this.context.getString(2131296585) + "(" + count + ")";
		} else if (filterType == -7) {
			label = this.context.getString(2131296586) + "(" + count + ")";
		} else {
			// The key is "storedGroupNamePre" followed by
			// the group id.
			SharedPreferences sp = this.context.getSharedPreferences("mainListGroup", Context.MODE_MULTI_PROCESS);
			label = sp.getString("storedGroupNamePre" + filterType, "");
		}
		return label;
	}

	public final int getCount() {
		return this.visiblePositions.size();
	}

	public final Object getItem(int position) {
		return getItemAt(position);
	}

	/**
	 * Row ids come from parsing the "id" string, so a non-numeric id throws NumberFormatException.
	 */
	public final long getItemId(int position) {
		return Long.parseLong((String) getItemAt(position).get("id"));
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated without a parent and gets a fresh ViewHolder, which is stored as
		// its tag further down. A recycled row reuses the holder found in its tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(2130903048, null);

			this.holder = new ViewHolder(this);

			this.holder.time = ((TextView) convertView.findViewById(2131165309));
			this.holder.title = ((TextView) convertView.findViewById(2131165310));

			this.holder.detail = ((TextView) convertView.findViewById(2131165311));
			this.holder.toggle = ((ToggleButton) convertView.findViewById(2131165312));
		} else {
			this.holder = ((ViewHolder) convertView.getTag());
		}
		long nextTime = ((Long) getItemAt(position).get("nextTime")).longValue();
		String timeStr;
		// An unscheduled task shows a fixed string when cycleType is exactly "COUNTDOWN" or
		// "ONCE", and otherwise its "displayTime" text. A scheduled task shows the hours and
		// minutes of nextTime, such as "07:05", in the default time zone.
		if (nextTime == 0L) {
			if (((String) getItemAt(position).get("cycleType")).equals("COUNTDOWN")) {
				timeStr = this.context.getString(2131296577);
			} else if (((String) getItemAt(position).get("cycleType")).equals("ONCE")) {
				timeStr = this.context.getString(2131296576);
			} else {
				timeStr = (String) getItemAt(position).get("displayTime");
			}
		} else {
			timeStr = new SimpleDateFormat("HH:mm").format(Long.valueOf(nextTime));
		}
		this.holder.time.setText(timeStr);

		this.holder.title.setText((String) getItemAt(position).get("title"));

		// Selected rows that are scheduled show nextTime as relative text from DateFormatter; all
		// other rows show "info".
		if (((Boolean) getItemAt(position).get("selected")).booleanValue() && nextTime != 0L) {
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(nextTime);
			this.holder.detail.setText(DateFormatter.formatRelativeTime(this.context, new Date(calendar.getTimeInMillis())));
		} else {
			this.holder.detail.setText((String) getItemAt(position).get("info"));
		}
		String id = (String) getItemAt(position).get("id");
		if (((Boolean) getItemAt(position).get("available")).booleanValue()) {
			this.holder.toggle.setChecked(true);
		} else {
			this.holder.toggle.setChecked(false);
		}
		// Unscheduled and scheduled rows use two different color lists for both time and title.
		if (((Long) getItemAt(position).get("nextTime")).longValue() == 0L) {
			this.holder.time.setTextColor(this.context.getResources().getColorStateList(2131230759));

			this.holder.title.setTextColor(this.context.getResources().getColorStateList(2131230759));
		} else {
			this.holder.time.setTextColor(this.context.getResources().getColorStateList(2131230757));

			this.holder.title.setTextColor(this.context.getResources().getColorStateList(2131230757));
		}
		// Runs after the color choice above, so the active task's time color overrides it.
		if ((this.activeId != null) && (this.activeId.length() != 0) && (this.activeId.equals(id))) {
			this.holder.time.setTextColor(this.context.getResources().getColor(2131230722));
		}
		convertView.setTag(this.holder);
		if (((Boolean) getItemAt(position).get("selected")).booleanValue()) {
			convertView.setBackgroundResource(2130837621);
		} else {
			convertView.setBackgroundResource(2130837622);
		}
		convertView.setDrawingCacheEnabled(false);
		// A new listener is set at each bind because recycled views move between positions; it
		// keeps the position of this bind.
		this.holder.toggle.setOnClickListener(new ToggleClickListener(this, position));
		// An empty id list hides every row.
		if ((this.visibleIds == null) || (this.visibleIds.size() == 0)) {
			convertView.setVisibility(View.GONE);
		} else if (this.visibleIds.contains(id)) {
			convertView.setVisibility(View.VISIBLE);
		} else {
			convertView.setVisibility(View.GONE);
		}
		return convertView;
	}
}
