/*
 * Switches mobile data on or off from the task's first parameter, where exactly "true" enables and
 * anything else disables. When the SDK level is 9 or more, or cannot be parsed, it calls
 * MobileDataToggle. Below 9 it rewrites every row of the telephony carriers table instead, storing
 * PrefixMatcher.encode of each APN name and type, with "hiapn" appended when disabling.
 * queryApnRecords feeds both rewrite paths, and execute reports success on every path that
 * completes.
 */
package com.obtania.event;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import com.obtania.task.model.Task;
import com.obtania.timedo.util.MobileDataToggle;
import com.obtania.timedo.util.PrefixMatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * Action for APN reset.
 * 
 */
public final class ApnResetAction extends TaskAction {
  /** Uri to access carriers. */
  private Uri carriersUri;
  /** SDK version. */
  private int sdkVersion;

  /**
   * Constructor.
   * 
   * @param t
   *          Task
   * @param c
   *          Context
   */
  public ApnResetAction(final Task t, final Context c) {
    super(t, c);
    // Both the query and every update use this one URI, so all rows of the carriers table are read
    // and rewritten.
    this.carriersUri = Uri.parse("content://telephony/carriers");
  }

  /**
   * Query APNs.
   * 
   * @return List of Apn
   */
  private List<ApnRecord> queryApnRecords() {
    // First, query apn list
    final String[] projection = {"_id,apn,type,current"};
    final ContentResolver resolver = this.context.getContentResolver();
    final Cursor cursor = resolver.query(this.carriersUri, projection, null, null, null);
    final List<ApnRecord> records = new ArrayList<ApnRecord>();

    // A null cursor ends the loop at once and gives an empty list, so no row is updated.
    while ((cursor != null) && cursor.moveToNext()) {
      final ApnRecord record = new ApnRecord();
      record.recordId = cursor.getString(cursor.getColumnIndex("_id"));
      record.apn = cursor.getString(cursor.getColumnIndex("apn"));
      record.apnType = cursor.getString(cursor.getColumnIndex("type"));
      records.add(record);
    }
    if (cursor != null) {
      cursor.close();
    }

    return records;
  }

  /**
   * Append 'hiapn' as all the APNs suffix when disabling mobile data.
   */
  private void appendApnSuffix() {
    // first, query apn list
    final List<ApnRecord> records = this.queryApnRecords();

    // second, update apn list
    for (final ApnRecord record : records) {
      final ContentValues cv = new ContentValues();
      // The suffix goes after encoding: an encoded name X is stored as Xhiapn, and the type column
      // gets the same treatment.
      String apn = PrefixMatcher.encode(record.apn);
      apn += "hiapn";
      cv.put("apn", apn);

      String apnType = PrefixMatcher.encode(record.apnType);
      apnType += "hiapn";
      cv.put("type", apnType);
      final ContentResolver resolver = this.context.getContentResolver();
      // Each update targets a single row, whose _id is passed as a selection argument.
      resolver.update(this.carriersUri, cv, "_id=?", new String[] {record.recordId});
    }
  }

  @Override
  public boolean execute() {

    final List<Object> parameters = this.task.getParameters();
    final String enable = (String) parameters.get(0);

    try {
      // Build.VERSION.SDK is a string, and a value that does not parse falls back to 9, which
      // selects the MobileDataToggle branch.
      this.sdkVersion = Integer.valueOf(Build.VERSION.SDK);
    } catch (final NumberFormatException e) {
      this.sdkVersion = 9;
    }

    if (this.sdkVersion >= 9) {
      if (enable.equals("true")) {
        MobileDataToggle.setMobileDataEnabled(this.context, true);
      } else {
        MobileDataToggle.setMobileDataEnabled(this.context, false);
      }
    } else {
      // enable apn
      if (enable.equals("true")) {
        // first, query apn list
        final List<ApnRecord> records = this.queryApnRecords();

        // second, update apn list
        for (final ApnRecord record : records) {
          final ContentValues cv = new ContentValues();
          // Enabling stores the encoded values with no suffix added.
          cv.put("apn", PrefixMatcher.encode(record.apn));
          cv.put("type", PrefixMatcher.encode(record.apnType));
          final ContentResolver resolver = this.context.getContentResolver();
          resolver.update(this.carriersUri, cv, "_id=?", new String[] {record.recordId});
        }

      } else {
        // disable apn

        this.appendApnSuffix();
      }

    }

    return true;
  }
}
