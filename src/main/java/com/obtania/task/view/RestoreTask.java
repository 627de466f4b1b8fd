/*
 * Restores the app's SQLite database and three shared-preference XML files from an
 * external-storage backup folder into the app's private data directory, then has the content
 * provider reopen the database. onPreExecute shows a progress dialog, doInBackground runs
 * restoreDatabase on a worker thread, and onPostExecute dismisses the dialog and shows a toast.
 * restoreDatabase returns null on success or an error message, which onPostExecute appends to the
 * restore-failed text. The file names match the ones BackupTask writes.
 */
package com.obtania.task.view;

import android.app.ProgressDialog;
import android.content.ContentProviderClient;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.obtania.R;
import com.obtania.provider.TaskProviderColumns;
import com.obtania.task.database.TaskProvider;
import com.obtania.util.FileUtils;

import java.io.File;
import java.io.IOException;

final class RestoreTask extends AsyncTask
{

	final TimerAndroidConfig config;
	private final ProgressDialog progressDialog;

	RestoreTask(TimerAndroidConfig config)
	{
		this.config = config;
		progressDialog = new ProgressDialog(config);
	}

	RestoreTask(TimerAndroidConfig config, byte unused)
	{
		this(config);
	}

	/**
	 * Returns null for success and a message otherwise; isSuccess only decides whether later steps
	 * run and is never returned.
	 */
	private String restoreDatabase()
	{
		String errorMessage = null;
		boolean isSuccess = true;
		// The first location is the folder BackupTask writes to. /Android/backup/... is tried only
		// when that file is absent.
		File backupDB = new File(Environment.getExternalStorageDirectory(),
				"/backups/apps/" + config.packageName + "/databasedata/"
						+ "sqlite.db");
		File preferenceData;
		File preferenceIgnore;
		File taskException;
		File preferenceBackup;
		File preferenceIgnoreBackup;
		File taskExceptionBackup;

		if (!backupDB.exists()) {
			backupDB = new File(Environment.getExternalStorageDirectory(),
					"/Android/backup/" + config.packageName + "/databasedata/"
							+ "sqlite.db");
			if (!backupDB.exists()) {
				errorMessage = config.getString(R.string.backup_not_found);
				isSuccess = false;
			}
		}

		// A backup that exists but cannot be read fails with its own message before any live file
		// is touched.
		if (isSuccess && !backupDB.canRead()) {
			errorMessage = config.getString(R.string.backup_not_read);
			isSuccess = false;
		}

		if (isSuccess) {
			File data = Environment.getDataDirectory();
			String currentDBPath = "/data/" + config.packageName
					+ "/databases/sqlite.db";
			File currentDB = new File(data, currentDBPath);
			// Here the sources are the backup copies and the targets are the live shared_prefs
			// files. Preference sources always come from the backups/apps folder, even when the
			// database was found in the fallback folder.
			preferenceData = new File(Environment.getExternalStorageDirectory()
					+ "/backups/apps/" + config.packageName
					+ "/databasedata/SHARE_PRE_CONFIG_TITLE.xml");
			preferenceIgnore = new File(Environment
					.getExternalStorageDirectory()
					+ "/backups/apps/"
					+ config.packageName
					+ "/databasedata/SHARE_PRE_IGNORE_LIST_TITLE.xml");
			taskException = new File(Environment.getExternalStorageDirectory()
					+ "/backups/apps/" + config.packageName
					+ "/databasedata/taskException.xml");
			preferenceBackup = new File(Environment.getDataDirectory() + "/data/"
					+ config.packageName
					+ "/shared_prefs/SHARE_PRE_CONFIG_TITLE.xml");
			preferenceIgnoreBackup = new File(Environment.getDataDirectory()
					+ "/data/" + config.packageName
					+ "/shared_prefs/SHARE_PRE_IGNORE_LIST_TITLE.xml");
			taskExceptionBackup = new File(Environment.getDataDirectory()
					+ "/data/" + config.packageName
					+ "/shared_prefs/taskException.xml");

			try {
				// The live database file is deleted and recreated empty, then filled from the
				// backup.
				if (currentDB.exists()) {
					currentDB.delete();
				}
				currentDB.createNewFile();
				FileUtils.copyFile(backupDB, currentDB);

				// Each preference file is restored only if its backup copy is readable; if it is
				// missing, the current preferences are left as they are.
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

				// Let the provider reopen the restored database file
				ContentProviderClient client = config.getContentResolver()
						.acquireContentProviderClient(
								TaskProviderColumns.CONTENT_URI);
				// The cast requires the provider for CONTENT_URI to be this app's TaskProvider,
				// running in the same process.
				TaskProvider provider = (TaskProvider) client
						.getLocalContentProvider();
				provider.reopenDatabase();
				client.release();
			}
			catch (IOException e) {
				// The exception message becomes the user-visible reason appended in onPostExecute.
				errorMessage = e.getMessage();
				Log.e("TimerAndroid", e.getMessage(), e);
				isSuccess = false;
			}
		}

		return errorMessage;
	}

	@Override
	protected final Object doInBackground(Object... params)
	{
		return restoreDatabase();
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		String resultMessage = (String) result;

		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}

		// A null result means success. Otherwise the reason follows the localized restore-failed
		// prefix, and a long toast leaves time to read it.
		if (resultMessage == null) {
			Toast.makeText(config, R.string.restore_success,
					Toast.LENGTH_SHORT).show();
		}
		else {
			resultMessage = config.getString(R.string.restore_failed)
					+ resultMessage;
			Toast.makeText(config, resultMessage, Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected final void onPreExecute()
	{
		progressDialog.setMessage(config.getString(R.string.loading_restore));
		progressDialog.show();
	}

}
