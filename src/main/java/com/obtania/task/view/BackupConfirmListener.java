/*
 * Handles OK on the backup confirmation dialog: closes the dialog, then starts BackupTask when
 * external storage is mounted or shows a short toast otherwise.
 */
package com.obtania.task.view;

import android.util.Log;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.obtania.widget.CustomDialog;

final class BackupConfirmListener implements View.OnClickListener {

	final BackupDialogClickListener parent;
	private final CustomDialog dialog;
	
	BackupConfirmListener(BackupDialogClickListener parent, CustomDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}
	@Override
	public final void onClick(View v) {
		dialog.cancel();
		// Any state other than mounted, read-only or removed for instance, takes the toast branch
		// and no task starts.
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			Log.i("TimerAndroid","importing database from external storage, and resetting database");

			new BackupTask(parent.config).execute();	
		} else {
			Toast.makeText(parent.config, 2131296732, Toast.LENGTH_SHORT).show();
		}
	}

}
