/*
 * Row view that inflates a layout with a label and two text inputs and looks up the three views
 * once.
 */
package com.obtania.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtania.util.R;

public class TwoInputItem extends LinearLayout {
	
	private TextView textView;
	private EditText editText1;
	private EditText editText2;
	
	public TwoInputItem(Context context, AttributeSet attrs) {
		// The only public constructor; code must pass attrs, which may be null.
		this(context, attrs, (byte) 0);
	}
	
	private TwoInputItem(Context context, AttributeSet attrs, byte b) {
		super(context, attrs);
		
		LayoutInflater.from(context).inflate(R.layout.widget_item_twoinput, 
				this, true);
		
		textView = (TextView) findViewById(R.id.item_twoinput_textview);
		editText1 = (EditText) findViewById(R.id.item_twoinput_input1);
		editText2 = (EditText) findViewById(R.id.item_twoinput_input2);
	}
}
