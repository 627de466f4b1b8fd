/*
 * Stores the hour and minute chosen in the time dialog into the button's calendar. It then hands
 * the calendar back through setCalendar and notifies the optional TimeChangedListener.
 */
package com.obtania.widget;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.util.Calendar;

final class TimePickerTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    final TimePickerButtonListener parent;
    
    TimePickerTimeSetListener(TimePickerButtonListener timePickerButtonListener) {
        this.parent = timePickerButtonListener;
    }
    
    @Override
    public final void onTimeSet(TimePicker view, int hour, int minute) {
        // The date part stays unchanged.
        parent.button.calendar.set(Calendar.HOUR_OF_DAY, hour);
        parent.button.calendar.set(Calendar.MINUTE, minute);
        // Seconds and milliseconds keep their earlier values, so the stored time need not fall
        // exactly on a whole minute.
        parent.button.setCalendar(parent.button.calendar);
        if (parent.button.timeListener != null) {
            parent.button.timeListener.onUpdated();
        }
    }
}
