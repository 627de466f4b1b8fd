/*
 * Button showing a Calendar's time as 24-hour text, starting from the current time, with clicks
 * handled by TimePickerButtonListener.
 */
package com.obtania.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TimePickerButton extends Button {

	Calendar calendar;
	TimeChangedListener timeListener;
	OnClickListener clickListener = new TimePickerButtonListener(this);
	Context context;

	public TimePickerButton(Context context) {
		this(context, null);
	}

	public TimePickerButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		this.context = context;
		calendar = Calendar.getInstance();
		
		setOnClickListener(clickListener);
		setCalendar(calendar);
	}
	
	public final int getHour() {
		// HOUR_OF_DAY runs from 0 to 23, matching the HH label; at 21:05 this returns 21 and
		// getMinute returns 5.
		return calendar.get(Calendar.HOUR_OF_DAY);
	}

	public final void setListener(TimeChangedListener listener) {
		this.timeListener = listener;
	}

	public final void setCalendar(Calendar cal) {
		// Keeps the caller's instance, so later edits to it need another setCalendar call to show.
		this.calendar = cal;
		setText(new SimpleDateFormat("HH:mm").format(cal.getTime()));
	}

	public final int getMinute() {
		return calendar.get(Calendar.MINUTE);
	}
}
