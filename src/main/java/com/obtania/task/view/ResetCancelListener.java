package com.obtania.task.view;

import android.view.View;

import com.obtania.widget.CustomDialog;

/**
 * Only closes the dialog.
 */
final class ResetCancelListener implements View.OnClickListener {

	final ResetDialogClickListener parent;
	private final CustomDialog dialog;

	ResetCancelListener(ResetDialogClickListener parent, CustomDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}
	@Override
	public final void onClick(View v) {
		dialog.cancel();
	}

}
