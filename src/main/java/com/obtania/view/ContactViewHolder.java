/*
 * Keeps one contact row's name, number and choice widgets for reuse when the row is recycled.
 */
package com.obtania.view;

import android.widget.CompoundButton;
import android.widget.TextView;

public final class ContactViewHolder {
	public TextView name; 
	public TextView number;
	public CompoundButton checkBox;

	final ContactAdapter adapter;

	public ContactViewHolder(ContactAdapter adapter) {
		this.adapter = adapter;
	}
}
