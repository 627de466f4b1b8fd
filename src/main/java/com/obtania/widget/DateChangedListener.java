/*
 * Callback fired after a date picked in DatePickerButton's dialog is stored.
 */
package com.obtania.widget;

public interface DateChangedListener {
    void onChanged();
}
