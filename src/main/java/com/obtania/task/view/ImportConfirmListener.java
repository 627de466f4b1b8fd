/*
 * Handles OK on the restore dialog: closes it, and with external storage mounted starts
 * RestoreTask, pauses, then returns to Main; otherwise it only shows a toast.
 */
package com.obtania.task.view;

import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.obtania.Main;
import com.obtania.widget.CustomDialog;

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
			
	    	// SystemClock.sleep blocks the thread handling the click, the UI thread, for 500 ms.
	    	SystemClock.sleep(500);
	    	
	    	Intent intent = new Intent();
	    	intent.setClass(parent.config, Main.class);
	    	// CLEAR_TOP finishes any activities above an existing Main instance in the task, this
	    	// settings screen among them.
	    	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    	parent.config.startActivity(intent);
		} else {
			Toast.makeText(parent.config, 2131296732, Toast.LENGTH_SHORT).show();
		}
	}

}
