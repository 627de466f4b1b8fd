/*
 * Shared base for the multiple-choice cycle screens. onCreate inflates the common layout and wires
 * the title bar's close, select-all and clear-all buttons, plus the confirm button, to listeners
 * that call back into this class. Subclasses must assign list after super.onCreate, because every
 * helper here reads it. Saving writes the cycle type and the checked rows, as one-based numbers,
 * to the same preferences file the other cycle screens use.
 */
package com.obtania.task.view.circledetails;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;

import com.obtania.task.R;
import com.obtania.task.view.menu.CommonMenu;
import com.obtania.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public abstract class ICycle extends CommonMenu {
    /**
     * Assigned by the subclass; it is null until that subclass's onCreate sets it.
     */
    protected ListView list;
    protected Button confirmButton;
    protected TitleBar titleBar;

    protected void saveSelection() {
        String cycleType = getIntent().getStringExtra("cycleType");
        long[] positions = getCheckedPositions();
        List<String> values = new ArrayList<String>();
        // The title start from 1, add 1 to the position
        for (int i = 0; i < positions.length; i++) {
            // For example, checked rows 0 and 6 store "[1, 7]".
            values.add(String.valueOf((positions[i]+1)));
        }
        SharedPreferences infoSharePre = getSharedPreferences("SHARE_PRE_TITLE", 0);
        SharedPreferences.Editor infoEditor = infoSharePre.edit();
        infoEditor.putString("SHARE_PRE_CIRCLETYPE", cycleType);
        infoEditor.putString("SHARE_PRE_CIRCLEDETAILS", values.toString());
        infoEditor.commit();
    }

    protected final void setAllChecked(boolean checkState) {
        long length = list.getCount();
        for (int i = 0; i < length; i++) {
            list.setItemChecked(i, checkState);
        }
    }

    /**
     * True when at least one row is checked; an empty list gives false.
     */
    protected final boolean hasSelection() {
        long[] checkedPositions = getCheckedPositions();
        return checkedPositions.length != 0;
    }

    protected final long[] getCheckedPositions() {
        long[] outputOfCheckedItem;
        int len = 0;
        long[] checkedArray = new long[list.getCount()];
        for (int i = 0; i < list.getCount(); i++) {
            if (list.isItemChecked(i)) {
                checkedArray[len] = i;
                len++;
            }
        }

        // When every row is checked the buffer is already full and is returned as is; otherwise it
        // is trimmed to len, so rows 1 and 3 of 7 give {1, 3}.
        if (len == list.getCount()) {
            outputOfCheckedItem = checkedArray;
        } else {
            outputOfCheckedItem = new long[len];
            System.arraycopy(checkedArray, 0, outputOfCheckedItem, 0, len);
        }
        return outputOfCheckedItem;
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.abstractcycle);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        confirmButton = (Button) findViewById(R.id.btnok);
        titleBar.setButtonVisibilityFlags(112);
        titleBar.setLeftButtonListener(new CycleCloseListener(this));
        titleBar.setRightButton1(getString(R.string.mnuSelectAll), new CycleSelectAllListener(this));
        titleBar.setRightButton2(getString(R.string.mnuClearAll), new CycleClearAllListener(this));
        confirmButton.setOnClickListener(new CycleConfirmListener(this));
    }
}
