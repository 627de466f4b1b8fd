/*
 * Click listener that does nothing; CustomDialogView installs it when setCancelButton receives a
 * null listener.
 */
package com.obtania.widget;

import android.view.View;

final class CancelButtonNoOpListener implements View.OnClickListener {
    final CustomDialogView view;
    
    CancelButtonNoOpListener(CustomDialogView dialogView) {
        this.view = dialogView;
    }
    
    @Override
    public final void onClick(View clicked) {
    }
}
