package com.obtania.task.view.circledetails;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.obtania.task.R;
import com.obtania.task.util.ContactListParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Minute-of-hour picker. The list position equals the minute, so positions 0..59 are stored as
 * they are, the way DayCycle stores hours and SpecificMinutes reads them.
 */
public class HourCycle extends ICycle {

    private void restoreSelection() {
        String curCycleType = getIntent().getStringExtra("cycleType");
        SharedPreferences infoSharePre = getSharedPreferences("SHARE_PRE_TITLE", 0);
        String cycleType = infoSharePre.getString("SHARE_PRE_CIRCLETYPE", null);
        String details = infoSharePre.getString("SHARE_PRE_CIRCLEDETAILS", null);
        // If nothing is saved, or the saved details belong to another cycle type, every minute
        // starts checked.
        if (null == cycleType || !cycleType.equals(curCycleType) || null == details) {
            setAllChecked(true);
            return;
        }
        List<String> minuteList = ContactListParser.parseList(details);
        long length = list.getCount();
        for (int i = 0; i < length; i++) {
            list.setItemChecked(i, minuteList.contains(Integer.toString(i)));
        }
    }

    /**
     * Overrides the 1-based base save: minutes 0 and 30 checked are stored as "[0, 30]".
     */
    @Override
    protected final void saveSelection() {
        String cycleType = getIntent().getStringExtra("cycleType");
        long[] selectedItems = getCheckedPositions();
        List<String> selectedItem = new ArrayList<String>();
        for (int i = 0; i < selectedItems.length; i++) {
            selectedItem.add(String.valueOf(selectedItems[i]));
        }
        SharedPreferences infoSharePre = getSharedPreferences("SHARE_PRE_TITLE", 0);
        SharedPreferences.Editor infoEditor = infoSharePre.edit();
        infoEditor.putString("SHARE_PRE_CIRCLETYPE", cycleType);
        infoEditor.putString("SHARE_PRE_CIRCLEDETAILS", selectedItem.toString());
        infoEditor.commit();
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setTitle(R.string.lbl_note_title_time_byhour);
        String[] minuteNames = new String[60];
        for (int i = 0; i < minuteNames.length; i++) {
            minuteNames[i] = Integer.toString(i);
        }
        list = (ListView) findViewById(R.id.lstSelection);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_multiple_choice, minuteNames));
        list.setItemsCanFocus(false);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        restoreSelection();
    }
}
