package com.obtania.task.view;

import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.obtania.widget.CustomDialog;

/**
 * Needs mounted external storage, and otherwise only shows a toast.
 */
final class ImportConfirmListener implements View.OnClickListener {
	final ImportDialogClickListener parent;
	private final CustomDialog dialog;
	
	ImportConfirmListener(ImportDialogClickListener parent, CustomDialog dialog) {
			this.parent = parent;
			this.dialog = dialog;
		}
		@Override
		public final void onClick(View v) {
		dialog.cancel();
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			Log.i("TimerAndroid","importing database from external storage, and resetting database");
			new RestoreTask(parent.config).execute();
		} else {
			Toast.makeText(parent.config, 2131296732, Toast.LENGTH_SHORT).show();
		}
	}

}
