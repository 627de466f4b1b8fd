/*
 * Callback that ToggleClickListener invokes after it flips a task's "available" flag.
 */
package com.obtania.task.view.list;

public interface ChangeListener {
	void onChanged();
}
