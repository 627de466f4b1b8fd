/*
 * OK button handler for the cycle type help dialog; it cancels the dialog it was built with.
 */
package com.obtania.task.view.circletype;

import android.view.View;

import com.obtania.widget.CustomDialog;

final class HelpDialogCancelListener implements
        View.OnClickListener {
    final HelpDialogListener listener;
    private final CustomDialog dialog;
    HelpDialogCancelListener(HelpDialogListener listener, CustomDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }
    public final void onClick(View v) {
        this.dialog.cancel();
    }
}
