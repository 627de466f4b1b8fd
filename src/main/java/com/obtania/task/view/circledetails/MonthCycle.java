package com.obtania.task.view.circledetails;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.obtania.task.R;

/**
 * Day-of-month picker. Rows run from day 1 to day 31 and are saved 1-based by
 * ICycle.saveSelection, so the first row is "1", as SpecificMonthDays matches DAY_OF_MONTH.
 * It restores its rows the way WeekCycle does.
 */
public class MonthCycle extends WeekCycle {

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setTitle(R.string.lbl_note_title_time_bymonth);
        String[] dayNames = new String[31];
        for (int i = 0; i < dayNames.length; i++) {
            dayNames[i] = Integer.toString(i+1);
        }
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_multiple_choice, dayNames));
        restoreSelection();
    }
}
