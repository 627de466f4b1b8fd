/*
 * Button that shows a Calendar's date as its text, starting with the current date, and hands
 * clicks to DatePickerButtonListener.
 */
package com.obtania.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DatePickerButton extends Button {
	
	Calendar calendar;
	DateChangedListener dateListener;
	OnClickListener clickListener = new DatePickerButtonListener(this);
	Context context;

	public DatePickerButton(Context context) {
		this(context, null);
	}

	public DatePickerButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		calendar = Calendar.getInstance();
		
		setOnClickListener(clickListener);
		setCalendar(calendar);
	}

	public final Calendar getCalendar() {
		// Returns the stored instance itself, so changes made to it do not refresh the label until
		// setCalendar is called again.
		return calendar;
	}

	public final void setListener(DateChangedListener dateListener) {
		this.dateListener = dateListener;
	}

	public final void setCalendar(Calendar calendar) {
		this.calendar = calendar;
		// Four-digit year, month and day joined by hyphens, formatted in the default locale.
		setText(new SimpleDateFormat("yyyy-MM-dd")
				.format(this.calendar.getTime()));
	}
}
