/*
 * Cancel-button handler that hides the soft keyboard and then cancels the dialog, without passing
 * any input to the callback.
 */
package com.obtania.widget;

import android.view.View;

final class InputDialogCancelListener implements View.OnClickListener {
    final InputDialog dialog;
    
    InputDialogCancelListener(InputDialog inputDialog) {
        this.dialog = inputDialog;
    }
    
    @Override
    public final void onClick(View view) {
        this.dialog.hideKeyboard();
        this.dialog.cancel();
    }
}
