/*
 * Title bar back handler that reports RESULT_CANCELED with the screen's own launch intent and
 * closes it without saving anything.
 */
package com.obtania.task.view.circledetails;

import android.view.View;

final class CycleCloseListener implements View.OnClickListener {
    final ICycle cycle;
    CycleCloseListener(ICycle cycle) {
        this.cycle = cycle;
    }
    public final void onClick(View v) {
        cycle.setResult(android.app.Activity.RESULT_CANCELED, cycle.getIntent());
        cycle.finish();
    }
}
