/*
 * Layout whose only job is to inflate the divider layout into itself, so it can be placed from
 * code or XML.
 */
package com.obtania.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.obtania.util.R;

public class Divider extends LinearLayout {

	public Divider(Context context) {
		this(context, null);
	}

	public Divider(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.widget_divider, this, 
				true);
	}

}
