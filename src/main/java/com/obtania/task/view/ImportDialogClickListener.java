/*
 * Builds the restore confirmation dialog on each click, wiring OK to ImportConfirmListener and
 * cancel to ImportCancelListener, both reaching the config activity through this listener.
 */
package com.obtania.task.view;

import android.view.View;

import com.obtania.widget.CustomDialog;

final class ImportDialogClickListener implements View.OnClickListener {

	final TimerAndroidConfig config;
	
	ImportDialogClickListener(TimerAndroidConfig config) {
		this.config = config;
	}

	@Override
	public final void onClick(View view) {
		CustomDialog dialog = new CustomDialog(config);
		dialog.setTitleText(config.getString(2131296727));
		dialog.setContentText(config.getString(2131296733));
		dialog.setOkListener(new ImportConfirmListener(this, dialog));
		dialog.setCancelListener(new ImportCancelListener(this, dialog));
	}
}
