/*
 * Click handler that cancels the given CustomDialog, which also dismisses it.
 */
package com.obtania.widget;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
	final CustomDialog dialog;
	
	CancelClickListener(CustomDialog customDialog) {
		dialog = customDialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.cancel();
	}
}
