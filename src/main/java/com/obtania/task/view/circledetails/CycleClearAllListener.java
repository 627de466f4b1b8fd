/*
 * Title bar button handler that unchecks every row in the owning cycle screen's list.
 */
package com.obtania.task.view.circledetails;

import android.view.View;

final class CycleClearAllListener implements View.OnClickListener {
    final ICycle cycle;
    CycleClearAllListener(ICycle cycle) {
        this.cycle = cycle;
    }
    public final void onClick(View v) {
        cycle.setAllChecked(false);
    }
}
