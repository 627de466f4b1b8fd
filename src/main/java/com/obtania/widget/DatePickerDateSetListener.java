/*
 * Writes the date chosen in the dialog into the button's calendar, keeping its time-of-day fields.
 * It then passes the calendar back through setCalendar and notifies the optional
 * DateChangedListener.
 */
package com.obtania.widget;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class DatePickerDateSetListener implements DatePickerDialog.OnDateSetListener {
    final DatePickerButtonListener parent;
    
    DatePickerDateSetListener(DatePickerButtonListener datePickerButtonListener) {
        this.parent = datePickerButtonListener;
    }
    
    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        parent.button.calendar.set(year, month, day);
        parent.button.setCalendar(parent.button.calendar);
        if (parent.button.dateListener != null) {
            parent.button.dateListener.onChanged();
        }
    }
}
