/*
 * Keeps one picker row's widgets so a recycled row can be rebound without looking its views up
 * again.
 */
package com.obtania.view;

import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

public final class AppViewHolder {
	public TextView name; 
	
	public ImageView icon;
	
	public CompoundButton checkBox;

	final AppPickerAdapter adapter;

	public AppViewHolder(AppPickerAdapter adapter) {
		this.adapter = adapter;
	}
}
