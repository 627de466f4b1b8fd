/*
 * Title bar button handler that checks every row in the owning cycle screen's list.
 */
package com.obtania.task.view.circledetails;

import android.view.View;

final class CycleSelectAllListener implements View.OnClickListener {
    final ICycle cycle;
    CycleSelectAllListener(ICycle cycle) {
        this.cycle = cycle;
    }
    public final void onClick(View v) {
        cycle.setAllChecked(true);
    }
}
