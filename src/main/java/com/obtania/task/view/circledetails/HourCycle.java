package com.obtania.task.view.circledetails;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.obtania.task.R;

/**
 * Minute-of-hour picker. The list position equals the minute, so positions 0..59 are saved and
 * restored as they are, the way DayCycle does for hours and SpecificMinutes reads them.
 */
public class HourCycle extends DayCycle {

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setTitle(R.string.lbl_note_title_time_byhour);
        String[] minuteNames = new String[60];
        for (int i = 0; i < minuteNames.length; i++) {
            minuteNames[i] = Integer.toString(i);
        }
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_multiple_choice, minuteNames));
        restoreSelection();
    }
}
