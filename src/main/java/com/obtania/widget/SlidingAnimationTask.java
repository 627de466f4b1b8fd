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
        
        return from;
    }

    @Override
    protected final void onPostExecute(Integer margin) {
        // The state is set here on the UI thread, which reads it while handling touches. Opening
        // always ends at maxMargin and closing at minMargin.
        slider.opened = margin == slider.maxMargin;
        SlidingLayout.stopScrolling(slider);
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
