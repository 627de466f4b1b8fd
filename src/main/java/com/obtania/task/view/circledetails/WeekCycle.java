/*
 * Weekday picker that fills ICycle's list with seven localized day names, starting with Monday,
 * and restores the earlier choice. Saving comes from ICycle, which stores one-based row numbers,
 * so restoreSelection matches row i against i+1. onCreate must set the adapter before
 * restoreSelection, which walks list.getCount() rows.
 */
package com.obtania.task.view.circledetails;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.obtania.task.R;
import com.obtania.task.util.ListTextParser;

import java.util.List;

public class WeekCycle extends ICycle {

    void restoreSelection() {
        String curCycleType = getIntent().getStringExtra("cycleType");
        SharedPreferences infoSharePre = getSharedPreferences("SHARE_PRE_TITLE", 0);
        String cycleType = infoSharePre.getString("SHARE_PRE_CIRCLETYPE", null);
        String details = infoSharePre.getString("SHARE_PRE_CIRCLEDETAILS", null);
        // All seven days start checked unless a saved selection exists for this same cycle type.
        if (null == cycleType || !cycleType.equals(curCycleType) || null == details) {
            setAllChecked(true);
            return;
        }
        List<String> weekList = ListTextParser.parseList(details);
        long length = list.getCount();
        for (int i = 0; i < length; i++) {
            // For example, a parsed entry "1" checks Monday (row 0) and "7" checks Sunday (row 6);
            // any day not listed is unchecked.
            if (weekList.contains(Integer.toString(i+1))) {
                list.setItemChecked(i, true);
            } else {
                list.setItemChecked(i, false);
            }
        }
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setTitle(R.string.lbl_note_title_time_byweek);
        // The order matters, because the row index plus one is the stored day number.
        String[] weekName = {
                getResources().getString(R.string.lbl_week_monday),
                getResources().getString(R.string.lbl_week_tuesday),
                getResources().getString(R.string.lbl_week_wednesday),
                getResources().getString(R.string.lbl_week_thursday),
                getResources().getString(R.string.lbl_week_friday),
                getResources().getString(R.string.lbl_week_staurday),
                getResources().getString(R.string.lbl_week_sunday) };
        list = (ListView) findViewById(R.id.lstSelection);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_multiple_choice, weekName));
        list.setItemsCanFocus(false);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        restoreSelection();
    }
}
