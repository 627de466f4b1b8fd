/*
 * Cancels the given CustomDialog on click; CommonMenu attaches it to the OK button of the about
 * dialog when no market app is found.
 */
package com.obtania.task.view.menu;

import android.view.View;
import android.view.View.OnClickListener;

import com.obtania.widget.CustomDialog;

final class CancelDialogListener implements OnClickListener {
	final CommonMenu menu;
	private final CustomDialog dialog;

	CancelDialogListener(CommonMenu menu, CustomDialog dialog) {
		this.menu = menu;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.cancel();
	}
}
