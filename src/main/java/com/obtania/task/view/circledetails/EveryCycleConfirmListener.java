/*
 * Checks the interval text before saving. Empty input is accepted and later saved as the default.
 * Zero and non-integer text are turned away with a toast. Any other value is saved, RESULT_OK is
 * returned and the screen is closed.
 */
package com.obtania.task.view.circledetails;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.obtania.task.R;

final class EveryCycleConfirmListener implements View.OnClickListener {
    final EveryCycle cycle;
    EveryCycleConfirmListener(EveryCycle cycle) {
        this.cycle = cycle;
    }
    public final void onClick(View v) {
        if (0 != cycle.valueEdit.getText().length()) {
            // parseInt throws on text such as "1.5" or on a value outside the int range, and both
            // cases end at the number-required toast.
            try {
                if (0 == Integer.parseInt(cycle.valueEdit.getText().toString())) {
                    Toast.makeText(cycle, R.string.msg_must_over_null, Toast.LENGTH_SHORT).show();
                    return;
                }
            } catch (Exception e) {
                Toast.makeText(cycle, R.string.msg_must_number, Toast.LENGTH_SHORT).show();
                return;
            }
        }
        cycle.saveInterval();
        cycle.setResult(Activity.RESULT_OK, cycle.getIntent());
        cycle.finish();
        // Hides the soft keyboard that is still attached to the focused view.
        if (null != cycle.getCurrentFocus()) {
            ((InputMethodManager)cycle.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(cycle.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
