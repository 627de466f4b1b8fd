/*
 * OK-button handler that accepts the entered text only when it passes validation.
 */
package com.obtania.widget;

import android.view.View;

final class InputDialogConfirmListener implements View.OnClickListener {
    final InputDialog dialog;
    
    InputDialogConfirmListener(InputDialog inputDialog) {
        this.dialog = inputDialog;
    }
    
    @Override
    public final void onClick(View view) {
        // A null validator accepts any text, including an empty string. When validation fails
        // nothing runs, so the dialog stays open for correction.
        if (this.dialog.validator == null || 
                this.dialog.validator.validate(this.dialog.editText.getText().toString())) {
            this.dialog.hideKeyboard();
            if (this.dialog.callback != null) {
                this.dialog.callback.onInput(this.dialog.editText.getText().toString());
            }
            this.dialog.cancel();
        }
    }
}
