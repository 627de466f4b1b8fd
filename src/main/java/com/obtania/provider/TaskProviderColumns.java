package com.obtania.provider;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Defines constants to access tables in database.
 * 
 */
public final class TaskProviderColumns implements BaseColumns {
  /**
   * The content:// style URL for this table.
   */
  public static final Uri CONTENT_URI = Uri.parse("content://com.obtania.provider.TimeDo/tasks");

}
