/*
 * On click, opens a DatePickerDialog preset to the button's stored calendar date. The chosen date
 * goes to a new DatePickerDateSetListener, which writes it back to the button.
 */
package com.obtania.widget;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

final class DatePickerButtonListener implements View.OnClickListener {
    final DatePickerButton button;
    
    DatePickerButtonListener(DatePickerButton datePickerButton) {
        this.button = datePickerButton;
    }
    
    @Override 
    public final void onClick(View v) {
        // Calendar.MONTH is zero-based, which is the form DatePickerDialog expects.
        new DatePickerDialog(button.context, new DatePickerDateSetListener(this), 
                button.calendar.get(Calendar.YEAR), button.calendar.get(Calendar.MONTH), 
                button.calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
