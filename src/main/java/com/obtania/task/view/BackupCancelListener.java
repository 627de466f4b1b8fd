/*
 * Cancel-button handler for the confirm dialog built by BackupDialogClickListener, which passes in
 * itself and that dialog.
 */
package com.obtania.task.view;

import android.view.View;

import com.obtania.widget.CustomDialog;

/**
 * Only closes the dialog.
 */
final class BackupCancelListener implements View.OnClickListener {

	final BackupDialogClickListener parent;
	private final CustomDialog dialog;

	BackupCancelListener(BackupDialogClickListener parent, CustomDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}
	@Override
	public final void onClick(View v) {
		dialog.cancel();
	}

}
