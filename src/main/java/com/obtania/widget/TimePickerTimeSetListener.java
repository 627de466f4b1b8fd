package com.obtania.widget;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

final class TimePickerTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    final TimePickerButtonListener parent;
    
    TimePickerTimeSetListener(TimePickerButtonListener timePickerButtonListener) {
        this.parent = timePickerButtonListener;
    }
    
    @Override
    public final void onTimeSet(TimePicker view, int hour, int minute) {
        // Fields 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE. The date part stays
        // unchanged.
        parent.button.calendar.set(11, hour);
        parent.button.calendar.set(12, minute);
        // The button is refreshed first, then the listener is notified.
        parent.button.setCalendar(parent.button.calendar);
        if (parent.button.timeListener != null) {
            parent.button.timeListener.onUpdated();
        }
    }
}
