/*
 * Title bar with three text slots and four buttons, all looked up once from one inflated layout.
 * Callers choose which views appear through setButtonVisibilityFlags and fill them with the
 * setters. The setters skip null or empty text and null listeners, so earlier values stay in
 * place.
 */
package com.obtania.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtania.util.R;

public class TitleBar extends LinearLayout {
	
	private TextView leftTextView;
	private TextView middleTextView;
	private TextView rightTextView;
	private Button leftButton;
	private Button rightButton1;
	private Button rightButton2;
	private Button rightButton3;

	public TitleBar(Context context) {
		this(context, null);
	}

	public TitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		LayoutInflater.from(context).inflate(R.layout.widget_titlebar, 
				this, true);
		leftTextView = (TextView) findViewById(R.id.titlebar_left_textview);
		middleTextView = (TextView) findViewById(R.id.titlebar_middle_textview);
		rightTextView = (TextView) findViewById(R.id.titlebar_right_textview);
		leftButton = (Button) findViewById(R.id.titlebar_left_button_back);
		rightButton1 = (Button) findViewById(R.id.titlebar_right_button_1);
		rightButton2 = (Button) findViewById(R.id.titlebar_right_button_2);
		rightButton3 = (Button) findViewById(R.id.titlebar_right_button_3);
	}

	public final void setRightButton1Visibility(int visibility) {
		// Takes a View visibility constant such as VISIBLE, INVISIBLE or GONE.
		rightButton1.setVisibility(visibility);
	}
	
	public final void setLeftButtonListener(OnClickListener listener) {
		if (listener == null) {
			return;
		}
		leftButton.setOnClickListener(listener);
	}
	
	public final void setLeftText(CharSequence text) {
		// Null or empty text is ignored, so this method cannot clear the label.
		if (text == null || text.equals("")) {
			return;
		}
		
		leftTextView.setText(text);
	}
	
	public final void setRightButton1(CharSequence text, 
			OnClickListener listener) {
		// Text and listener are applied independently, so either can be passed as null to change
		// only the other.
		if (text != null && !text.equals("")) {
			rightButton1.setText(text);
		}
		if (listener != null) {
			rightButton1.setOnClickListener(listener);
		}
	}

	// Each bit of flags makes one of the title bar's views visible.
	public final void setButtonVisibilityFlags(int flags) {
		// Only turns views on; a cleared bit leaves that view as it is. Bits 1, 2 and 4 are the
		// left, middle and right texts, 16 to 128 are the back button and right buttons 1 to 3,
		// and 8 matches nothing. For example, flags 19 (1+2+16) shows the left and middle texts
		// and the back button.
		if (1 == (flags & 1)) {
			leftTextView.setVisibility(VISIBLE);
		}
        if (2 == (flags & 2)) {
			middleTextView.setVisibility(VISIBLE);
		}
        if (4 == (flags & 4)) {
			rightTextView.setVisibility(VISIBLE);
		}
        if (16 == (flags & 16)) {
			leftButton.setVisibility(VISIBLE);
		}
        if (32 == (flags & 32)) {
			rightButton1.setVisibility(VISIBLE);
		}
        if (64 == (flags & 64)) {
			rightButton2.setVisibility(VISIBLE);
		}
        if (128 == (flags & 128)) {
			rightButton3.setVisibility(VISIBLE);
		}
	}

	public final void setMiddleText(CharSequence text) {
		if (text == null || text.equals("")) {
			return;
		}
		
		middleTextView.setText(text);
	}

	public final void setRightButton2(CharSequence text, 
			OnClickListener listener) {
		if (text != null && !text.equals("")) {
			rightButton2.setText(text);
		}
		if (listener != null) {
			rightButton2.setOnClickListener(listener);
		}
	}

	public final void setRightButton3Text(CharSequence text) {
		if (text == null || text.equals("")) {
			return;
		}
		
		rightButton3.setText(text);
	}
}
