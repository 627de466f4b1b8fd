/*
 * Shows contacts in a list, each a map with "id", "name", "number" and "checked" entries. Rows use
 * a radio-button layout when choiceMode is 1 and a checkbox layout otherwise. Rows are inflated
 * once and recycled through a ContactViewHolder stored as the view tag, and each bind copies the
 * name, number and checked flag from the map.
 */
package com.obtania.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.obtania.util.R;

import java.util.List;
import java.util.Map;

public final class ContactAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<Map<String, Object>> items;

	private ContactViewHolder holder = null;

	private int choiceMode;

	public ContactAdapter(Context context, List<Map<String, Object>> items,
			int choiceMode) {
		inflater = LayoutInflater.from(context);
		this.items = items;
		this.choiceMode = choiceMode;
	}

	public final int getCount() {
		return items.size();
	}

	/**
	 * Returns the position itself rather than the contact map.
	 */
	public final Object getItem(int position) {
		return position;
	}

	/**
	 * The "id" entry must be a decimal string, for example "42" gives 42; any other text makes
	 * Long.parseLong throw NumberFormatException.
	 */
	public final long getItemId(int position) {
		return Long.parseLong((String) items.get(position).get("id"));
	}

	public final View getView(int position, View convertView, ViewGroup parent) {

		View view = null;
		if (convertView == null) {
			holder = new ContactViewHolder(this);

			if (choiceMode == 1) {
				view = inflater.inflate(R.layout.view_contactpicker_single_item, null);
				holder.name = (TextView) view.findViewById(R.id.contact_name);
				holder.number = (TextView) view.findViewById(R.id.contact_phone_number);
				holder.checkBox = (RadioButton) view.findViewById(R.id.contact_radiobutton);
			} else {
				view = inflater.inflate(R.layout.view_contactpicker_multi_item, null);
				holder.name = (TextView) view.findViewById(R.id.contact_name);
				holder.number = (TextView) view.findViewById(R.id.contact_phone_number);
				holder.checkBox = (CheckBox) view.findViewById(R.id.contact_checkbox);
			}

			// 设置控件集到convertView
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ContactViewHolder) view.getTag();
		}

		holder.name.setText((String) items.get(position).get("name"));
		holder.number.setText((String) items.get(position).get("number"));

		// The "checked" entry must be a non-null Boolean, since it is cast and unboxed.
		if ((Boolean) items.get(position).get("checked")) {
			holder.checkBox.setChecked(true);
		} else {
			holder.checkBox.setChecked(false);
		}
		
		view.setTag(holder);

		return view;
	}
}
