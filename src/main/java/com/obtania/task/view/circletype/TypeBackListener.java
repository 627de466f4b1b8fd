/*
 * Title bar back handler that closes the type chooser without setting a result itself.
 */
package com.obtania.task.view.circletype;

import android.view.View;

final class TypeBackListener implements View.OnClickListener {
    final CycleType activity;
    TypeBackListener(CycleType activity) {
        this.activity = activity;
    }
    public final void onClick(View v) {
        activity.finish();
    }
}
