/*
 * On click, opens a TimePickerDialog preset to the hour and minute of the button's calendar. The
 * result goes to a new TimePickerTimeSetListener.
 */
package com.obtania.widget;

import android.app.TimePickerDialog;
import android.view.View;

import java.util.Calendar;

final class TimePickerButtonListener implements View.OnClickListener {
    final TimePickerButton button;
    
    TimePickerButtonListener(TimePickerButton timePickerButton) {
        this.button = timePickerButton;
    }

    @Override
    public final void onClick(View view) {
        // The final true selects 24-hour mode regardless of the device's clock setting.
        new TimePickerDialog(button.context, new TimePickerTimeSetListener(this), 
                button.calendar.get(Calendar.HOUR_OF_DAY), button.calendar.get(Calendar.MINUTE), 
                true).show();
    }
}
