package com.obtania.task.view.widget;

/**
 * Called with the row id when a NumberInputRow's second button is clicked.
 */
public interface FirstClickListener
{
	void onClick (int rowId);
}
