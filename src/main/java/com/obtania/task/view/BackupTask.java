/*
 * Copies the app's SQLite database and three shared-preference XML files from its private data
 * directory into a backups/apps/<package>/databasedata folder on external storage, on a worker
 * thread. onPreExecute shows a progress dialog, doInBackground runs backupDatabase and returns its
 * Boolean, and onPostExecute dismisses the dialog and reports the outcome with a toast. On success
 * it also calls showBackupInfo on the config screen. The config object supplies the package name
 * and strings, and serves as the Context for the dialog and toasts.
 */
package com.obtania.task.view;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.obtania.R;
import com.obtania.util.FileUtils;

import java.io.File;
import java.io.IOException;

final class BackupTask extends AsyncTask
{

	final TimerAndroidConfig config;
	private final ProgressDialog progressDialog;

	BackupTask(TimerAndroidConfig config)
	{
		this.config = config;
		progressDialog = new ProgressDialog(config);
	}

	/**
	 * Delegates to the one-argument constructor; the byte argument is never read.
	 */
	BackupTask(TimerAndroidConfig config, byte unused)
	{
		this(config);
	}

	/**
	 * Returns false only when an IOException escapes a copy step, so a true result does not mean
	 * that all four files were copied.
	 */
	private Boolean backupDatabase()
	{
		boolean isSuccess = true;
		File data = Environment.getDataDirectory();
		// The path is relative to Environment.getDataDirectory(), giving for example
		// /data/data/<package>/databases/sqlite.db.
		String currentDBPath = "/data/" + config.packageName
				+ "/databases/sqlite.db";
		File db = new File(data, currentDBPath);
		File backupDir = new File(Environment.getExternalStorageDirectory(),
				"backups/apps/" + config.packageName + "/databasedata");
		File preferenceData;
		File preferenceIgnore;
		File taskException;
		File preferenceBackup;
		File preferenceIgnoreBackup;
		File taskExceptionBackup;

		preferenceData = new File(Environment.getDataDirectory() + "/data/"
				+ config.packageName
				+ "/shared_prefs/SHARE_PRE_CONFIG_TITLE.xml");
		preferenceIgnore = new File(Environment.getDataDirectory() + "/data/"
				+ config.packageName
				+ "/shared_prefs/SHARE_PRE_IGNORE_LIST_TITLE.xml");
		taskException = new File(Environment.getDataDirectory() + "/data/"
				+ config.packageName + "/shared_prefs/taskException.xml");

		if (!backupDir.exists()) {
			backupDir.mkdirs();
		}

		// Backup copies keep the source file names, which are the names RestoreTask looks for.
		File backupDB = new File(backupDir, db.getName());
		preferenceBackup = new File(backupDir, preferenceData.getName());
		preferenceIgnoreBackup = new File(backupDir, preferenceIgnore.getName());
		taskExceptionBackup = new File(backupDir, taskException.getName());

		try {
			// Any older backup is deleted and recreated, so the copy starts from an empty file.
			if (backupDB.exists()) {
				backupDB.delete();
			}
			backupDB.createNewFile();
			FileUtils.copyFile(db, backupDB);

			// Preference files are optional: each is copied only if readable, and otherwise
			// skipped without failing the backup.
			if (preferenceData.canRead()) {
				if (preferenceBackup.exists()) {
					preferenceBackup.delete();
				}
				preferenceBackup.createNewFile();
				FileUtils.copyFile(preferenceData, preferenceBackup);
			}

			if (preferenceIgnore.canRead()) {
				if (preferenceIgnoreBackup.exists()) {
					preferenceIgnoreBackup.delete();
				}
				preferenceIgnoreBackup.createNewFile();
				FileUtils.copyFile(preferenceIgnore, preferenceIgnoreBackup);
			}

			if (taskException.canRead()) {
				if (taskExceptionBackup.exists()) {
					taskExceptionBackup.delete();
				}
				taskExceptionBackup.createNewFile();
				FileUtils.copyFile(taskException, taskExceptionBackup);
			}
		}
		catch (IOException e) {
			// An I/O failure skips the remaining copies, so later files keep whatever backup they
			// already had.
			Log.e("TimerAndroid", e.getMessage(), e);
			isSuccess = false;
		}

		return isSuccess;
	}

	@Override
	protected final Object doInBackground(Object... params)
	{
		return backupDatabase();
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		// This is the Boolean that backupDatabase returned through doInBackground.
		Boolean isSuccess = (Boolean) result;
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		if (isSuccess) {
			config.showBackupInfo();
			Toast.makeText(config, R.string.menu_backup_ok,
					Toast.LENGTH_SHORT).show();
		}
		else {
			Toast.makeText(config, R.string.menu_backup_failed,
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected final void onPreExecute()
	{
		progressDialog.setMessage(config.getString(R.string.loading_backup));
		progressDialog.show();
	}

}
