/*
 * Closes the restore confirmation dialog when its cancel button is pressed and does nothing else.
 */
package com.obtania.task.view;

import android.view.View;

import com.obtania.widget.CustomDialog;

final class ImportCancelListener implements View.OnClickListener {

	final ImportDialogClickListener parent;
	private final CustomDialog dialog;
	
	ImportCancelListener(ImportDialogClickListener parent, CustomDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}
	@Override
	public final void onClick(View v) {

		dialog.cancel();
	}

}
