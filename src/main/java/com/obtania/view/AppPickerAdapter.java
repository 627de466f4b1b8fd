/*
 * Fills a list with one row per application, taken from resolve results when sourceType is 0 and
 * from installed package records for any other value. Rows use a radio button when choiceMode is 1
 * and a checkbox otherwise. getView inflates a row only when no recycled view is passed in, stores
 * its widgets in an AppViewHolder set as the view tag, and reads them back from the tag when the
 * view is reused. Each row's checked state comes from the caller's checkedStates map, keyed by
 * position.
 */
package com.obtania.view;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.obtania.util.R;

import java.util.List;
import java.util.Map;

public final class AppPickerAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Context context;
	private List<ResolveInfo> resolveList;
	private List<PackageInfo> packageList;
	/**
	 * Keyed by list position; getView unboxes the value, so every position shown needs an entry.
	 */
	private Map<Integer, Boolean> checkedStates;

	/**
	 * Holds the row most recently built or reused, so it only means something within one getView
	 * call.
	 */
	private AppViewHolder holder = null;
	private int choiceMode;
	private int sourceType;

	public AppPickerAdapter(Context context, List<ResolveInfo> resolveList,
			List<PackageInfo> packageList,
			Map<Integer, Boolean> checkedStates, int choiceMode,
			int sourceType) {
		inflater = LayoutInflater.from(context);
		this.checkedStates = checkedStates;
		this.context = context;
		this.resolveList = resolveList;
		this.packageList = packageList;
		this.choiceMode = choiceMode;
		this.sourceType = sourceType;
	}

	/**
	 * Counts whichever list sourceType selects, so that list must be the one the rows read from.
	 */
	public final int getCount() {
		return sourceType == 0 ? resolveList.size() : packageList.size();
	}
	
	public final Object getItem(int position) {
		return null;
	}

	public final long getItemId(int position) {
		return 0;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {

		View view = null;
		if (convertView == null) {
			holder = new AppViewHolder(this);

			// Both widget kinds go into the holder's CompoundButton field, so the binding code
			// below works the same for single and multiple choice.
			if (choiceMode == 1) {
				view = inflater.inflate(R.layout.view_apppicker_item, null);
				holder.icon = (ImageView) view.findViewById(R.id.app_icon);
				holder.name = (TextView) view.findViewById(R.id.app_name);
				holder.checkBox = (RadioButton) view.findViewById(R.id.app_radiobutton);
			} else {
				view = inflater.inflate(R.layout.view_apppicker_mutli_item, null);
				holder.icon = (ImageView) view.findViewById(R.id.app_icon);
				holder.name = (TextView) view.findViewById(R.id.app_name);
				holder.checkBox = (CheckBox) view.findViewById(R.id.app_checkbox);
			}

			// 设置控件集到convertView
			view.setTag(holder);
		} else {
			view = convertView;
			// 取出holder
			holder = (AppViewHolder) view.getTag();
		}

		// Icon and label are loaded through the package manager on every bind, including for
		// reused rows.
		if (sourceType == 0){
			holder.icon.setImageDrawable(resolveList.get(position).loadIcon(context.getPackageManager()));
			holder.name.setText(resolveList.get(position).loadLabel(context.getPackageManager()));
		} else {
			holder.icon.setImageDrawable(packageList.get(position).applicationInfo.loadIcon(context.getPackageManager()));
			holder.name.setText(packageList.get(position).applicationInfo.loadLabel(context.getPackageManager()));
		}

		holder.checkBox.setChecked(checkedStates.get(position));

		return view;
	}
}
