/*
 * Click listener for the debug warning's only button. Any click cancels the dialog passed to its
 * constructor.
 */
package com.obtania.timedo.util;

import android.view.View;

import com.obtania.widget.CustomDialog;

final class WarningDismissListener implements View.OnClickListener {
    private final CustomDialog dialog;

    WarningDismissListener(CustomDialog customDialog) {
        dialog = customDialog;
    }
    
    @Override
    public void onClick(View v) {
        this.dialog.cancel();
    }

}
