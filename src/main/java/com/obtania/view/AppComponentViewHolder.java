package com.obtania.view;

import android.widget.RadioButton;
import android.widget.TextView;

public final class AppComponentViewHolder {
	/**
	 * Caches one row's child views as the row tag so recycled rows skip lookups.
	 */
	final AppComponentAdapter adapter;

	public AppComponentViewHolder(AppComponentAdapter adapter) {
		this.adapter = adapter;
	}

	/** label of app or activity */
	public TextView labelView = null;
	/** name or package of activity or app */
	public TextView nameView = null;
	/** check button */
	public RadioButton radioButton = null;
}
