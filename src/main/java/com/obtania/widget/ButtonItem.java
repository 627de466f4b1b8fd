/*
 * Row view with a label and four button views, all inflated from one layout. Setters exist for the
 * label and for the first two buttons.
 */
package com.obtania.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtania.util.R;

public class ButtonItem extends LinearLayout {
	
	private LinearLayout layout;
	private TextView textView;
	private Button button1;
	private Button button2;
	private Button button3;
	private Button button4;

	public ButtonItem(Context context) {
		this(context, null);
	}	

	public ButtonItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		LayoutInflater.from(context).inflate(R.layout.widget_item_button, 
				this, true);
		
		layout = (LinearLayout) findViewById(R.id.item_button_layout);
		textView = (TextView) findViewById(R.id.item_button_textview);
		button1 = (Button) findViewById(R.id.item_button_button1);
		button2 = (Button) findViewById(R.id.item_button_button2);
		button3 = (Button) findViewById(R.id.item_button_button3);
		button4 = (Button) findViewById(R.id.item_button_button4);
	}

	public final void setText(CharSequence text) {
		textView.setText(text);
	}
	
	/**
	 * Forces the button visible, so it shows even if the layout hides it, then sets its label and
	 * click handler. A null listener leaves the button without a handler.
	 */
	public final void setFirstButton(CharSequence text, 
			OnClickListener listener) {
		button1.setVisibility(VISIBLE);
		button1.setText(text);
		button1.setOnClickListener(listener);
	}
	
	/**
	 * Same steps as setFirstButton, applied to the second button.
	 */
	public final void setSecondButton(CharSequence text, 
			OnClickListener listener) {
		button2.setVisibility(VISIBLE);
		button2.setText(text);
		button2.setOnClickListener(listener);
	}
}
