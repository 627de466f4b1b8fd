/*
 * Cancels the given CustomDialog on click; CommonMenu attaches it to the OK button of the about
 * dialog shown when a market app is available.
 */
package com.obtania.task.view.menu;

import android.view.View;
import android.view.View.OnClickListener;

import com.obtania.widget.CustomDialog;

final class DismissDialogListener implements OnClickListener {
	final CommonMenu menu;
	private final CustomDialog dialog;

	DismissDialogListener(CommonMenu menu, CustomDialog dialog) {
		this.menu = menu;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.cancel();
	}
}
