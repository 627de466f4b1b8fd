package com.obtania.task.view.circledetails;

import android.view.View;

/**
 * Title bar back handler that closes the interval screen without saving or setting a result.
 */
final class EveryCycleCancelListener implements View.OnClickListener {
    final EveryCycle cycle;
    EveryCycleCancelListener(EveryCycle cycle) {
        this.cycle = cycle;
    }
    public final void onClick(View v) {
        cycle.finish();
    }
}
