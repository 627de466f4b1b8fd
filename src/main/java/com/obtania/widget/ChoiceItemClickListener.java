/*
 * Opens an AlertDialog that lists the item's array entries with the current selection checked. The
 * one ChoiceItemSelectedListener made in the constructor is reused by every dialog shown.
 */
package com.obtania.widget;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

final class ChoiceItemClickListener implements View.OnClickListener {
    final ChoiceItem item;
    DialogInterface.OnClickListener dialogListener;

    ChoiceItemClickListener(ChoiceItem choiceItem) {
        this.item = choiceItem;
        dialogListener = new ChoiceItemSelectedListener(this);
    }

    @Override
    public final void onClick(View view) {
        new AlertDialog.Builder(item.context).setSingleChoiceItems(item.arrayResId, item.selectedIndex, dialogListener).show();
    }
}
