package com.obtania.widget;

import android.os.AsyncTask;

/**
 * Steps the sliding view's left margin on a background thread and applies each step on the UI
 * thread.
 */
final class SlidingAnimationTask extends AsyncTask<Integer, Integer, Integer> {
    final SlidingLayout slider;

    SlidingAnimationTask(SlidingLayout slidingLayout) {
        this.slider = slidingLayout;
    }

    @Override
    protected final Integer doInBackground(Integer... deltas) {
        int from = slider.slidingParams.leftMargin;
        // Step the margin by the given delta until it passes one of the bounds, then clamp to it.
        while (true) {
            // Example: margin 0, delta 20, max 100 publishes 20, 40, 60, 80 and 100. Then 120
            // passes max and is clamped to 100.
            from += deltas[0];
            if (from <= slider.maxMargin) {
                if (from >= slider.minMargin) {
                    publishProgress(from);
                    SlidingLayout.sleepStep();
                } else {
                    from = slider.minMargin;
                    break;
                }
            } else {
                from = slider.maxMargin;
                break;
            }
        }
        
        // Direction alone sets the state. A positive delta means opened, and zero or negative
        // means closed.
        if (deltas[0] > 0) {
            slider.opened = true;
        } else {
            slider.opened = false;
        }
        SlidingLayout.stopScrolling(slider);
        
        return from;
    }

    @Override
    protected final void onPostExecute(Integer margin) {
        slider.slidingParams.leftMargin = margin;
        slider.slidingView.setLayoutParams(slider.slidingParams);
    }

    @Override
    protected final void onProgressUpdate(Integer... margins) {
        slider.slidingParams.leftMargin = margins[0];
        slider.slidingView.setLayoutParams(slider.slidingParams);
        slider.resetPressedState();
    }
}
