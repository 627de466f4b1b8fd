/*
 * Click listener for a row's first button that calls the row's first callback with its rowId, and
 * does nothing when that callback is null.
 */
package com.obtania.task.view.widget;

import android.view.View;

final class FirstButtonListener implements View.OnClickListener
{
	final NumberInputRow row;

	FirstButtonListener (NumberInputRow row)
	{
		this.row = row;
	}
	
	@Override
	public void onClick (View v)
	{
		if (row.firstListener != null)
			row.firstListener.onClick (row.rowId);
	}
}
