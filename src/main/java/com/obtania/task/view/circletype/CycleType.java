/*
 * Cycle type chooser: a single-choice list of ten labelled types, with the type saved earlier
 * already checked. A tapped row goes to CycleTypeItemClickListener, which either saves at once or
 * opens a detail screen that returns a result. typeKeys and labels are parallel arrays, and their
 * indices also match that listener's switch cases, so all three must be reordered together. A
 * confirmed detail screen closes this chooser with RESULT_OK; a cancelled one leaves it open.
 */
package com.obtania.task.view.circletype;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.obtania.task.R;
import com.obtania.task.view.menu.CommonMenu;
import com.obtania.widget.TitleBar;

public class CycleType extends CommonMenu {
    View.OnClickListener helpListener = new HelpDialogListener(this);
    private TitleBar titleBar;
    private String[] labels;
    /**
     * Package-visible so the item click listener can look up the key for a tapped position.
     */
    String[] typeKeys;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK from a detail screen means it has already saved, so the chooser passes OK up
        // and closes.
        if (Activity.RESULT_OK == resultCode) {
            setResult(Activity.RESULT_OK);
            finish();
        } else if (Activity.RESULT_CANCELED == resultCode) {
            setResult(Activity.RESULT_CANCELED);
        }
    }

    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.selecttimecycle);
        titleBar = (TitleBar)findViewById(R.id.title_bar);
        titleBar.setButtonVisibilityFlags(50);
        titleBar.setLeftButtonListener(new TypeBackListener(this));
        titleBar.setMiddleText(getString(R.string.btn_timecycle));
        titleBar.setRightButton1(getString(R.string.mnuHelp), helpListener);
        typeKeys = new String[]{
                "COUNTDOWN",
                "ONCE",
                "WEEK",
                "EVERYDAY",
                "EVERYHOUR",
                "EVERYMINUTE",
                "EVERYSECOND",
                "MONTH",
                "DAY",
                "HOUR"};
        labels = new String[] {
                getResources().getString(R.string.lbl_everycountdown),
                getResources().getString(R.string.lbl_everyonce),
                getResources().getString(R.string.lbl_note_title_time_byweek),
                getResources().getString(R.string.lbl_note_title_time_everyday),
                getResources().getString(R.string.lbl_note_title_time_everyhour),
                getResources().getString(R.string.lbl_note_title_time_everyminute),
                getResources().getString(R.string.lbl_note_title_time_everysecond),
                getResources().getString(R.string.lbl_note_title_time_bymonth),
                getResources().getString(R.string.lbl_note_title_time_bydate),
                getResources().getString(R.string.lbl_note_title_time_byhour)};
        ListView list = (ListView) findViewById(R.id.lstTypes);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_checked, labels));
        list.setItemsCanFocus(false);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        SharedPreferences infoSharePre = getSharedPreferences("SHARE_PRE_TITLE", 0);
        String cycleType = infoSharePre.getString("SHARE_PRE_CIRCLETYPE", null);
        // Checks the row whose key equals the saved type; no row is checked when no type was saved
        // or when the saved type matches no key.
        if (null != cycleType) {
            for (int i = 0; i < typeKeys.length; i++) {
                if (typeKeys[i].equals(cycleType)) {
                    list.setItemChecked(i, true);
                }
            }
        }
        list.setOnItemClickListener(new CycleTypeItemClickListener(this));
    }
}
