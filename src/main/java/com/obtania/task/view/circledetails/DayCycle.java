/*
 * Hour-of-day picker that shows 24 multiple-choice rows labelled 0 through 23, using the layout
 * and title bar that ICycle sets up. onCreate must set the adapter before restoreSelection,
 * because restoring walks list.getCount() rows. The stored details are the checked positions
 * themselves rather than ICycle's one-based numbers, so saveSelection is overridden and
 * restoreSelection compares against i directly.
 */
package com.obtania.task.view.circledetails;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.obtania.task.R;
import com.obtania.task.util.ListTextParser;

import java.util.ArrayList;
import java.util.List;

public class DayCycle extends ICycle {
    
    private static final String[] hourNames = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12",
            "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23" };

    void restoreSelection() {
        String curCycleType = getIntent().getStringExtra("cycleType");
        SharedPreferences infoSharePre = getSharedPreferences("SHARE_PRE_TITLE", 0);
        String cycleType = infoSharePre.getString("SHARE_PRE_CIRCLETYPE", null);
        String details = infoSharePre.getString("SHARE_PRE_CIRCLEDETAILS", null);
        // Every hour starts checked when nothing is saved yet or when the saved details belong to
        // another cycle type, such as a WEEK selection.
        if (null == cycleType || !cycleType.equals(curCycleType) || null == details) {
            setAllChecked(true);
            return;
        }
        List<String> hourList = ListTextParser.parseList(details);
        long length = list.getCount();
        for (int i = 0; i < length; i++) {
            // Matches by string: if the parsed list holds "3" and "15", rows 3 and 15 are checked
            // and every other row is cleared.
            if (hourList.contains(Integer.toString(i))) {
                list.setItemChecked(i, true);
            } else {
                list.setItemChecked(i, false);
            }
        }
    }

    @Override
    protected final void saveSelection() {
        String cycleType = getIntent().getStringExtra("cycleType");
        long[] positions = getCheckedPositions();
        List<String> values = new ArrayList<String>();
        // Hours start at 0, so the position itself is stored
        for (int i = 0; i < positions.length; i++) {
            values.add(String.valueOf(positions[i]));
        }
        SharedPreferences infoSharePre = getSharedPreferences("SHARE_PRE_TITLE", 0);
        SharedPreferences.Editor infoEditor = infoSharePre.edit();
        infoEditor.putString("SHARE_PRE_CIRCLETYPE", cycleType);
        // ArrayList.toString gives the bracketed form, so checking rows 0, 8 and 17 stores "[0, 8,
        // 17]".
        infoEditor.putString("SHARE_PRE_CIRCLEDETAILS", values.toString());
        infoEditor.commit();
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setTitle(R.string.lbl_note_title_time_bydate);
        list = (ListView) findViewById(R.id.lstSelection);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_multiple_choice, hourNames));
        list.setItemsCanFocus(false);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        restoreSelection();
    }
}
