/*
 * Binds a list of ActivityInfo entries to list rows, each showing the activity's name, its label
 * and a radio button. The radio button's state is read from a position-to-Boolean map that the
 * caller owns and updates. A row is inflated only when the list hands over no recycled view, and
 * its child views are cached in a holder stored as the view's tag. The adapter keeps the caller's
 * list and map by reference, so changes to them show after the list is refreshed.
 */
package com.obtania.view;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.obtania.util.LauncherChecker;
import com.obtania.util.R;

import java.util.List;
import java.util.Map;

public final class AppComponentAdapter extends BaseAdapter {
	private LayoutInflater inflater = null;
	private Map<Integer, Boolean> checkedMap = null;
	private Context context = null;
	private List<ActivityInfo> items = null;
	/**
	 * Reassigned on every getView call to the holder of the row being bound; it carries no state
	 * between calls.
	 */
	private AppComponentViewHolder holder = null;

	public AppComponentAdapter(Context context, List<ActivityInfo> items, Map<Integer, Boolean> map) {
		inflater = LayoutInflater.from(context);
		checkedMap = map;
		this.context = context;
		this.items = items;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new AppComponentViewHolder(this);
			convertView = inflater.inflate(R.layout.view_appcomponentpicker_item, null);
			holder.labelView = (TextView) convertView.findViewById(R.id.app_label);
			holder.nameView = (TextView) convertView.findViewById(R.id.app_name);
			holder.radioButton = (RadioButton) convertView.findViewById(R.id.app_radiobutton);
			// The tag is what lets the else branch recover the cached views from a recycled row.
			convertView.setTag(holder);
		} else {
			holder = (AppComponentViewHolder) convertView.getTag();
		}
		holder.nameView.setText(items.get(position).name);
		// mark the label if activity is app main activity
		if (LauncherChecker.isLauncherActivity(context, items.get(position).name)) {
			// When the check passes, a suffix string from resources is appended to the activity's
			// label.
			holder.labelView.setText(items.get(position).loadLabel(context.getPackageManager()) + context.getString(R.string.view_appcomponentpicker_mainactivity));
		} else {
			holder.labelView.setText(items.get(position).loadLabel(context.getPackageManager()));
		}
		// The map needs an entry for every shown position, because the Boolean it returns is
		// unboxed here.
		holder.radioButton.setChecked(checkedMap.get(position));
		return convertView;
	}
}
