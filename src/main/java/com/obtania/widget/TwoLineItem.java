/*
 * Row view with a first line and an optional second line inside a clickable inner layout. Clicks
 * are routed to that inner layout both from the constructor and through the overridden
 * setOnClickListener. The second line hides itself whenever it is given empty text.
 */
package com.obtania.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtania.util.R;

public class TwoLineItem extends LinearLayout {

	private LinearLayout layout;
	private TextView firstLine;
	private TextView secondLine;
	protected Context context;

	public TwoLineItem(Context context) {
		this(context, null, null);
	}

	public TwoLineItem(Context context, AttributeSet attrs) {
		this(context, attrs, null);
	}
	
	public TwoLineItem(Context context, AttributeSet attrs, 
			OnClickListener listener) {
		super(context, attrs);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.widget_item_twoline, 
				this, true);
		layout = (LinearLayout) findViewById(R.id.twoline_item_layout);
		firstLine = (TextView) findViewById(R.id.twoline_item_firstline);
		secondLine = (TextView) findViewById(R.id.twoline_item_secondline);
		
		layout.setOnClickListener(listener);
	}

	public TwoLineItem(Context context, OnClickListener listener) {
		this(context, null, listener);
	}

	public final void hideSecondLine() {
		secondLine.setVisibility(View.GONE);
	}

	public final void setFirstLine(CharSequence text) {
		firstLine.setText(text);
	}

	public final CharSequence getSecondLine() {
		return secondLine.getText();
	}

	public final CharSequence getSecondaryParameter() {
		// Alias of getSecondLine; saveSecondaryParameter likewise just calls setSecondLine.
		return getSecondLine();
	}

	public final void saveSecondaryParameter(String text) {
		setSecondLine(text);
	}

	public final void setSecondLine(CharSequence text) {
		secondLine.setText(text);
		// Null or empty text collapses the line with GONE so it takes no space; any other text
		// shows it again.
		if (text == null || text.length() == 0)
			secondLine.setVisibility(View.GONE);
		else {
			secondLine.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void setOnClickListener(OnClickListener listener) {
		// The listener goes to the inner layout rather than this view, the same place the
		// constructor attaches its listener.
		layout.setOnClickListener(listener);
	}
}
