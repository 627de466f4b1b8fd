/*
 * Row view pairing a label with a toggle button. A click anywhere on the row's inner layout flips
 * the toggle and reports the new state to the BooleanCallback, if one is set. Calling setChecked
 * from code changes the toggle without notifying the callback.
 */
package com.obtania.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.obtania.util.R;

public class BooleanItem extends LinearLayout {
	
	private LinearLayout layout;
	private TextView textView;
	/**
	 * Package-visible so BooleanItemClickListener can read and flip it.
	 */
	ToggleButton toggleButton;
	/**
	 * May be null, in which case clicks only flip the toggle.
	 */
	BooleanCallback listener;
	/**
	 * Field initializers run before the constructor body, so this listener already exists when the
	 * constructor attaches it.
	 */
	OnClickListener clickListener = new BooleanItemClickListener(this);

	private BooleanItem(Context context, AttributeSet attrs, 
			BooleanCallback listener) {
		super(context, attrs);
		this.listener = listener;
		
		LayoutInflater.from(context).inflate(R.layout.widget_item_boolean, 
				this, true);
		
		layout = (LinearLayout) findViewById(R.id.item_boolean_layout);
		textView = (TextView) findViewById(R.id.item_boolean_textview);
		toggleButton = (ToggleButton) findViewById(R.id.item_boolean_togglebutton);
		
		layout.setOnClickListener(clickListener);
	}
	
	public BooleanItem(Context context) {
		this(context, null, null);
	}
	
	public BooleanItem(Context context, AttributeSet attrs) {
		this(context, attrs, null);
	}
	
	public BooleanItem(Context context, BooleanCallback listener) {
		this(context, null, listener);
	}

	public final void setListener(BooleanCallback listener) {
		this.listener = listener;
	}

	public final void setText(CharSequence text) {
		textView.setText(text);
	}

	public final void setChecked(boolean checked) {
		toggleButton.setChecked(checked);
	}

	public final boolean isChecked() {
		return toggleButton.isChecked();
	}
}
