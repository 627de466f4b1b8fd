/*
 * Caches the icon, name and radio button of one directory row, so a recycled row can be rebound
 * without searching its views again; DirectoryAdapter fills the fields after inflating.
 */
package com.obtania.view;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

/**
 * view holder for listview
 */

public final class DirectoryViewHolder {
	/** owning adapter */
	final DirectoryAdapter adapter;

	/** constructor */
	public DirectoryViewHolder(DirectoryAdapter adapter) {
		this.adapter = adapter;
	}

	public ImageView icon = null;
	public TextView nameView = null;
	public RadioButton radioButton = null;
}
