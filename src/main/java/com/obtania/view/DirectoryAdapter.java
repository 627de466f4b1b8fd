/*
 * Binds a list of files to rows showing an icon, the name and a radio button. The radio button is
 * shown only for entries the pick type allows: files when pickType is 1, folders otherwise.
 * Checked state comes from a position-to-Boolean map shared with the caller, who updates the map
 * and refreshes the adapter to move the check. Rows are recycled through a holder kept in each
 * view's tag.
 */
package com.obtania.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.obtania.util.R;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * directory adapter
 */

public final class DirectoryAdapter extends BaseAdapter {
	private LayoutInflater inflater = null;
	private Map<Integer, Boolean> checkedMap = null;
	private Context context = null;
	private List<File> files = null;
	private DirectoryViewHolder holder = null;
	/**
	 * A value of 1 means files can be picked, and any other value means folders; the constructor
	 * always overwrites this default.
	 */
	private int pickType = 1;

	public DirectoryAdapter(Context context, List<File> files, Map<Integer, Boolean> map, int type) {
		inflater = LayoutInflater.from(context);
		checkedMap = map;
		this.context = context;
		this.files = files;
		pickType = type;
	}

	@Override
	public final int getCount() {
		return files.size();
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
			holder = new DirectoryViewHolder(this);
			convertView = inflater.inflate(R.layout.view_directorypicker_item, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.directory_icon);
			holder.nameView = (TextView) convertView.findViewById(R.id.directory_name);
			holder.radioButton = (RadioButton) convertView.findViewById(R.id.directory_radiobutton);
			convertView.setTag(holder);
		} else {
			holder = (DirectoryViewHolder) convertView.getTag();
		}
		// Both branches set the icon and the visibility, so a recycled row never keeps the state
		// of the entry it showed before.
		if (files.get(position).isDirectory()) {
			// icon for directory
			holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.es_folder_yellow_));
			// radio button for directory
			if (pickType != 1) {
				holder.radioButton.setVisibility(View.VISIBLE);
			} else {
				holder.radioButton.setVisibility(View.GONE);
			}
		} else {
			// icon for normal file
			holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.naive_file));
			// radio button for normal file
			if (pickType != 1) {
				// GONE also frees the button's space, so rows that can't be picked show no empty
				// gap.
				holder.radioButton.setVisibility(View.GONE);
			} else {
				holder.radioButton.setVisibility(View.VISIBLE);
			}
		}
		// directory/file name
		holder.nameView.setText(files.get(position).getName());
		// The checked state is applied even to hidden buttons; the map needs an entry for every
		// position because the Boolean is unboxed.
		holder.radioButton.setChecked(checkedMap.get(position));
		return convertView;
	}
}
