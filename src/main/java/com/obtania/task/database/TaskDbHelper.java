/*
 * Opens a local SQLite file holding one task table at schema version 8. It creates the table on
 * first use, and on any upgrade it drops and recreates the table, so every stored row is lost.
 */
package com.obtania.task.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

final class TaskDbHelper extends SQLiteOpenHelper {

	TaskDbHelper(Context context) {
		// Raising this version number makes onUpgrade run on existing databases, which wipes the
		// table.
		super(context, "sqlite.db", null, 8);
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE TaskV13 ("
				+ "id INTEGER PRIMARY KEY autoincrement"
				+ ",name TEXT"
				+ ",time LONG"
				+ ",nextTime LONG"
				+ ",circleType TEXT"
				+ ",circleDetails TEXT"
				+ ",parameters TEXT"
				+ ",parameters2 TEXT"
				+ ",available TEXT"
				+ ",displayname TEXT"
				+ ",father INTEGER"
				+ ",taskOrder INTEGER" + ");");
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.w("TaskProvider", "Upgrading database from version " + oldVersion
				+ " to " + newVersion + ", which will destroy all old data");
		db.execSQL("DROP TABLE IF EXISTS TaskV13");
		onCreate(db);
	}
}
