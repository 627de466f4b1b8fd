/*
 * Exposes the single task table through Android's ContentProvider interface, using the
 * TaskDbHelper built in onCreate. Query, insert, update and delete act on that one table; the URI
 * they receive is used only for change notification. Each write calls notifyChange, so cursors
 * returned by query can reload when registered on a matching URI. The four data methods are
 * synchronized on the provider instance, so their database calls run one at a time. Insert fills
 * defaults for missing scheduling columns.
 */
package com.obtania.task.database;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.obtania.provider.TaskProviderColumns;

import java.util.HashMap;

public class TaskProvider extends ContentProvider {

	private TaskDbHelper dbHelper;

	/**
	 * Maps each client-visible column to the same table column. SQLiteQueryBuilder translates
	 * projections through it, and a null projection selects all twelve columns.
	 */
	private static HashMap<String, String> projectionMap;

	static {
		projectionMap = new HashMap<String, String>();
		projectionMap.put("id", "id");
		projectionMap.put("name","name");
		projectionMap.put("time", "time");
		projectionMap.put("nextTime", "nextTime");
		projectionMap.put("circleType","circleType");
        projectionMap.put("circleDetails","circleDetails");
        projectionMap.put("parameters","parameters");
        projectionMap.put("parameters2","parameters2");
        projectionMap.put("available","available");
        projectionMap.put("displayname","displayname");
        projectionMap.put("father","father");
        projectionMap.put("taskOrder","taskOrder");
        
	}
	
	/**
	 * Closing the old helper releases its open connection. The new helper opens the file lazily on
	 * the next getReadableDatabase or getWritableDatabase call.
	 */
	public final void reopenDatabase(){
		if(dbHelper != null)
			dbHelper.close();
		dbHelper=new TaskDbHelper(getContext());
	}
    
	@Override
	public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// Selection and arguments pass straight through, so a null selection deletes every row;
		// the returned count is the number of rows removed.
		int count = db.delete("TaskV13", selection,
				selectionArgs);

		getContext().getContentResolver().notifyChange(uri, null);

		return count;
	}

	@Override
	public String getType(Uri uri) {
		// Reports the same single-item type for any URI.
		return "vnd.android.cursor.item/vnd.obtania.task";
	}

	@Override
	public synchronized Uri insert(Uri uri, ContentValues values) {
		if (values != null) {
			// Copies the caller's values so the defaults added below do not change the caller's
			// object.
			values = new ContentValues(values);
		} else {
			values = new ContentValues();
		}

		// Missing nextTime defaults to 0, and missing father and taskOrder default to -1.
		if (values.containsKey("nextTime") == false) {
			values.put("nextTime", 0L);
		}
		if (values.containsKey("father") == false) {
			values.put("father", -1);
		}
		if (values.containsKey("taskOrder") == false) {
			values.put("taskOrder", -1);
		}

		// Open the database in writable mode.
		SQLiteDatabase db = dbHelper.getWritableDatabase();

		// Perform the insert and get the Id of the inserted row.
		long rowId = db.insert("TaskV13", "name", values);

		// ContentUris class provides methods to manipulate the identifier
		// of a content URI.
		if (rowId > 0) {
			// The ContentUris.withAppendedId() method attaches the id value to
			// the content URI.
			Uri taskUri = ContentUris.withAppendedId(
					TaskProviderColumns.CONTENT_URI, rowId);
			// Notifies on CONTENT_URI with the new id appended, not on the uri passed in; a failed
			// insert gives rowId -1 and takes the else branch.
			getContext().getContentResolver().notifyChange(taskUri, null);

			return taskUri;
		} else {
			Log.e("TaskProvider", "Failed to insert row");
			return null;
		}
	}

	@Override
	public boolean onCreate() {
		// Only builds the helper here; the file is opened on the first data call. Returning true
		// reports a successful load.
		dbHelper = new TaskDbHelper(getContext());
		return true;
	}

	@Override
	public synchronized Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables("TaskV13");

		qb.setProjectionMap(projectionMap);

		String orderBy;
		if (TextUtils.isEmpty(sortOrder)) {
			// Without a caller sort order, rows come newest id first.
			orderBy = "id DESC";
		} else {
			orderBy = sortOrder;
		}

		SQLiteDatabase db = dbHelper.getReadableDatabase();

		Cursor c = qb.query(db, projection, selection, selectionArgs, null,
				null, orderBy);

		// Lets the notifyChange calls in the write methods reach observers of this cursor when
		// they use a matching URI.
		c.setNotificationUri(getContext().getContentResolver(), uri);
		return c;
	}

	@Override
	public synchronized int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// As with delete, a null selection updates every row with these values.
		int count = db.update("TaskV13", values, selection,
				selectionArgs);

		getContext().getContentResolver().notifyChange(uri, null);

		return count;
	}

}
