package com.obtania.task.view;

import android.view.View;

import com.obtania.widget.CustomDialog;

/**
 * Builds a confirm dialog whose OK runs BackupConfirmListener and whose cancel only closes it.
 */
final class BackupDialogClickListener implements View.OnClickListener {

	final TimerAndroidConfig config;
	
	BackupDialogClickListener(TimerAndroidConfig config) {
		this.config = config;
	}
	
	@Override
	public final void onClick(View view) {
		CustomDialog dialog = new CustomDialog(this.config);
		dialog.setTitleText(this.config.getString(2131296726));
		dialog.setContentText(this.config.getString(2131296731));
		dialog.setOkListener(new BackupConfirmListener(this, dialog));
		dialog.setCancelListener(new BackupCancelListener(this,dialog));
	}
}
