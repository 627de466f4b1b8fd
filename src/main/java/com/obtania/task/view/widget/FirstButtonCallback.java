/*
 * Receives the id of the NumberInputRow whose first button was clicked.
 */
package com.obtania.task.view.widget;

public interface FirstButtonCallback
{
	void onClick (int rowId);
}
