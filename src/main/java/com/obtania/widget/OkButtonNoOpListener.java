/*
 * Click listener that does nothing; CustomDialogView.setOkButton installs it when it is given a
 * null listener.
 */
package com.obtania.widget;

import android.view.View;

final class OkButtonNoOpListener implements View.OnClickListener {
    final CustomDialogView view;
    
    OkButtonNoOpListener(CustomDialogView customDialogView) {
        this.view = customDialogView;
    }
    
    @Override
    public final void onClick(View clicked) {
    }
}
