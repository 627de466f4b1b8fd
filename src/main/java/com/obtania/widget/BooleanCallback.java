/*
 * Callback that receives the new checked state after a change.
 */
package com.obtania.widget;

public interface BooleanCallback {

	abstract void onChanged(boolean checked);
}
