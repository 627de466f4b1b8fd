/*
 * Maps a phone address to a contact display name through the contacts PhoneLookup filter URI, and
 * falls back to the address itself when no name is found.
 */
package com.obtania.timedo.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract.PhoneLookup;

public final class ContactNameResolver {

    /**
     * Returns the looked-up name, or the unchanged address when the lookup gives null, so a
     * non-null address never yields null.
     */
    public static String resolveDisplayName(Context context, String address) {
        String name = lookupContactName(context, address);
        if (name != null) {
            return name;
        }
        return address;
    }

    public static final String lookupContactName(Context context,
                                                 String address) {
        // Null or empty input is returned as is, and no query is run.
        if (address == null || address.equals("")) {
            return address;
        }
        Uri uri = Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(address));
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{PhoneLookup._ID, PhoneLookup.DISPLAY_NAME},
                null, null, null);
        String name = null;
        try {
            // Only the first matching row is read. A null cursor, zero rows or a missing
            // DISPLAY_NAME column leave the result null.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToNext();
                int columnIndex = cursor.getColumnIndex(PhoneLookup.DISPLAY_NAME);
                if (columnIndex != -1) {
                    name = cursor.getString(columnIndex);
                }
            }
        } finally {
            // The cursor is closed even when reading it throws.
            if (cursor != null) {
                cursor.close();
            }
        }
        return name;

    }
}
