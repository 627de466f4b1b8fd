/*
 * Handles a pick in the choice dialog by writing back into the ChoiceItem in order: second-line
 * text, selectedIndex, the optional callback, then closing the dialog.
 */
package com.obtania.widget;

import android.content.DialogInterface;

final class ChoiceItemSelectedListener implements DialogInterface.OnClickListener {
    final ChoiceItemClickListener parent;
    
    ChoiceItemSelectedListener(ChoiceItemClickListener choiceItemClickListener) {
        this.parent = choiceItemClickListener;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        parent.item.setSecondLine(parent.item.context.getResources().getTextArray(parent.item.arrayResId)[which]);
        // The index is stored before the callback runs, so a listener that calls getSelectedIndex
        // sees the new value.
        parent.item.selectedIndex = which;
        if (parent.item.choiceListener != null) {
            parent.item.choiceListener.onValue(parent.item.selectedIndex);
        }
        dialog.cancel();
    }
}
