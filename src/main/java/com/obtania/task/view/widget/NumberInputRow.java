/*
 * Row with a number field prefilled with defaultValue, a label, and two buttons. The rowId and
 * both callbacks sit in package-private fields that FirstButtonListener and SecondButtonListener
 * read, so each click forwards this row's id to the matching callback. A null callback makes its
 * button do nothing.
 */
package com.obtania.task.view.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtania.timedo.R;

public final class NumberInputRow extends LinearLayout
{
	private EditText	input;
	private TextView	label;
	private Button		firstButton;
	private Button		secondButton;

	int				rowId;
	SecondButtonCallback		secondListener;
	FirstButtonCallback		firstListener;
	
	
	public NumberInputRow (Activity activity, final int defaultValue, final int id, final String labelText, final FirstButtonCallback leftListener, final SecondButtonCallback rightListener)
	{
		super (activity, null);
		this.rowId = id;
		this.firstListener = leftListener;
		this.secondListener = rightListener;
		final LayoutInflater inflater = LayoutInflater.from (activity);
		inflater.inflate (R.layout.number_input_row, this, true);
		input = (EditText) findViewById (R.id.input);
		label = (TextView) findViewById (R.id.label);
		firstButton = (Button) findViewById (R.id.first_button);
		secondButton= (Button) findViewById (R.id.second_button);

		input.setText ("" + defaultValue);
		label.setText (labelText);
		// The view id equals rowId, so findViewById(id) on a parent finds this row.
		setId (id);

		firstButton.setOnClickListener (new FirstButtonListener (this));
		secondButton.setOnClickListener (new SecondButtonListener (this));
	}

	public final CharSequence getLabel ()
	{
		return label.getText ();
	}

	public final void setLabel (String newLabel)
	{
		label.setText (newLabel);
	}

	public final int getRowId ()
	{
		return rowId;
	}

	public final int getValue ()
	{
		// Stays -1 when the text does not parse as an int, e.g. when it is empty, "12a", or above
		// 2147483647. Such input cannot be told apart from a typed -1.
		int value = -1;
		try
		{
			value = Integer.parseInt (input.getText ().toString ());
		}
		catch (NumberFormatException e)
		{
		}
		return value;
	}
	
	public final void clearInputFocus ()
	{
		input.clearFocus ();
	}

	public final void refresh ()
	{
		// Refreshing only takes focus away from the number field.
		clearInputFocus ();
	}
}
