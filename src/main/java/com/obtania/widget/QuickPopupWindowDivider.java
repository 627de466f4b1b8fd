/*
 * Layout that only inflates the quick-action divider layout into itself. It keeps no state and can
 * be created from code or from XML.
 */
package com.obtania.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.obtania.util.R;

public class QuickPopupWindowDivider extends LinearLayout {

	public QuickPopupWindowDivider(Context context) {
		this(context, null);
	}

	public QuickPopupWindowDivider(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.widget_quickaction_divider, 
				this, true);
	}

}
