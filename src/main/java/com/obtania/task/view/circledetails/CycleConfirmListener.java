/*
 * Confirm button handler for the list-based cycle screens: it saves the checked rows and returns
 * RESULT_OK, or shows a short toast when nothing is checked.
 */
package com.obtania.task.view.circledetails;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.obtania.task.R;

final class CycleConfirmListener implements View.OnClickListener {
    final ICycle cycle;
    CycleConfirmListener(ICycle cycle) {
        this.cycle = cycle;
    }
    public final void onClick(View v) {
        if (cycle.hasSelection()) {
            cycle.saveSelection();
            cycle.setResult(Activity.RESULT_OK, cycle.getIntent());
            cycle.finish();
        } else {
            // The screen stays open so the user can pick at least one row.
            Toast.makeText(cycle, R.string.msg_before_save, Toast.LENGTH_SHORT).show();
        }
    }
}
