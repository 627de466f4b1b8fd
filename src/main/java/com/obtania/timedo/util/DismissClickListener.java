/*
 * Cancels the dialog it was built with on any click, whatever view is passed.
 */
package com.obtania.timedo.util;

import android.view.View;

import com.obtania.widget.CustomDialog;

final class DismissClickListener implements View.OnClickListener {
	private final CustomDialog dialog;

	DismissClickListener(CustomDialog customDialog) {
		dialog = customDialog;
	}
	
	@Override
	public final void onClick(View v) {
		this.dialog.cancel();
	}
}
