/*
 * Click handler for a BooleanItem row: it inverts the item's toggle, then passes the resulting
 * state to the item's callback when one is present.
 */
package com.obtania.widget;

import android.view.View;

final class BooleanItemClickListener implements View.OnClickListener {
	final BooleanItem item;
	
	BooleanItemClickListener(BooleanItem booleanItem) {
		item = booleanItem;
	}

	@Override
	public final void onClick(View v) {
		item.toggleButton.setChecked(!item.toggleButton.isChecked());
		if (item.listener != null) {
			item.listener.onChanged(item.isChecked());
		}
	}
}
