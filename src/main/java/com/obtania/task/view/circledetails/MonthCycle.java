package com.obtania.task.view.circledetails;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.obtania.task.R;
import com.obtania.task.util.ContactListParser;

import java.util.List;

/**
 * Day-of-month picker. Rows run from day 1 to day 31 and are saved 1-based by
 * ICycle.saveSelection, so the first row is "1", as SpecificMonthDays matches DAY_OF_MONTH.
 */
public class MonthCycle extends ICycle {

    private void restoreSelection() {
        String curCycleType = getIntent().getStringExtra("cycleType");
        SharedPreferences infoSharePre = getSharedPreferences("SHARE_PRE_TITLE", 0);
        String cycleType = infoSharePre.getString("SHARE_PRE_CIRCLETYPE", null);
        String details = infoSharePre.getString("SHARE_PRE_CIRCLEDETAILS", null);
        // If nothing is saved, or the saved details belong to another type, every day starts
        // checked.
        if (null == cycleType || !cycleType.equals(curCycleType) || null == details) {
            setAllChecked(true);
            return;
        }
        List<String> dayList = ContactListParser.parseList(details);
        long length = list.getCount();
        for (int i = 0; i < length; i++) {
            // The +1 mirrors the 1-based save.
            list.setItemChecked(i, dayList.contains(Integer.toString(i+1)));
        }
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setTitle(R.string.lbl_note_title_time_bymonth);
        String[] dayNames = new String[31];
        for (int i = 0; i < dayNames.length; i++) {
            dayNames[i] = Integer.toString(i+1);
        }
        list = (ListView) findViewById(R.id.lstSelection);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_multiple_choice, dayNames));
        list.setItemsCanFocus(false);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        restoreSelection();
    }
}
