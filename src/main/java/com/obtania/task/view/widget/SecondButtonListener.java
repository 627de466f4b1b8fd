/*
 * Click listener for a row's second button that calls the row's second callback with its rowId,
 * and does nothing when that callback is null.
 */
package com.obtania.task.view.widget;

import android.view.View;

final class SecondButtonListener implements View.OnClickListener
{
	final NumberInputRow row;

	SecondButtonListener (NumberInputRow row)
	{
		this.row = row;
	}
	
	@Override
	public void onClick (View v)
	{
		if (row.secondListener != null)
			row.secondListener.onClick (row.rowId);
	}

}
