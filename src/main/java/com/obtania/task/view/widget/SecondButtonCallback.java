/*
 * Receives the id of the NumberInputRow whose second button was clicked.
 */
package com.obtania.task.view.widget;

public interface SecondButtonCallback
{
	void onClick (int rowId);
}
