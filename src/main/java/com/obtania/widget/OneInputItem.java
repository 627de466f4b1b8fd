/*
 * Row view with a label and one text input whose content can be read back as a number. An empty
 * input reads as zero without calling the parser.
 */
package com.obtania.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtania.util.NumberParser;
import com.obtania.util.R;

public class OneInputItem extends LinearLayout {
	
	private TextView textView;
	private EditText editText;
	
	public OneInputItem(Context context) {
		this(context, null);
	}

	public OneInputItem(Context context, int resid) {
		this(context, null, resid);
	}

	public OneInputItem(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public OneInputItem(Context context, AttributeSet attrs, int resid) {
		super(context, attrs);
		
		LayoutInflater.from(context).inflate(R.layout.widget_item_oneinput, 
				this, true);
		
		textView = (TextView) findViewById(R.id.item_twoinput_textview);
		editText = (EditText) findViewById(R.id.item_twoinput_input1);
	}
	
	/**
	 * Numeric keyboard that accepts a decimal point; without the signed flag it offers no minus
	 * sign.
	 */
	public final void setDecimalInput() {
		editText.setInputType(InputType.TYPE_CLASS_NUMBER | 
				InputType.TYPE_NUMBER_FLAG_DECIMAL);
	}
	
	public final void setTitle(String title) {
		textView.setText(title);
	}
	
	public final double getDoubleValue() {
		if (editText.getText().length() != 0) {
			// Only non-empty text reaches NumberParser, passed as a String.
			return NumberParser.parseDouble(editText.getText().toString());
		} else {
			return 0.0;
		}
	}
	
	public final void setInputText(String text) {
		editText.setText(text);
	}
	
	public final int getIntValue() {
		if (editText.getText().length() != 0) {
			// Same empty check as getDoubleValue, so an empty input returns 0 before NumberParser
			// is reached.
			return NumberParser.parseInt(editText.getText().toString(), 0);
		} else {
			return 0;
		}
	}

}
