/*
 * Click listener that cancels the given CustomDialog, letting a button close the dialog directly.
 */
package com.obtania.widget;

import android.view.View;

final class DialogCancelListener implements View.OnClickListener {
    final CustomDialog dialog;
    
    DialogCancelListener(CustomDialog customDialog) {
        this.dialog = customDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.cancel();
    }
}
