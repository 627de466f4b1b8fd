package com.obtania.widget;

/**
 * Notified after a time picker button shows a newly chosen time.
 */
public interface TimeChangedListener {
    void onUpdated();
}
