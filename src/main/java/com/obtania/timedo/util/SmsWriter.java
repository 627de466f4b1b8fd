package com.obtania.timedo.util;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

public final class SmsWriter {
    public static final Uri insertSms(Context context, String body,
                                      String address, int status) {
        ContentValues values = new ContentValues();
        values.put("address", address);
        values.put("date", Long.valueOf(System.currentTimeMillis()));
        values.put("body", body);
        // Type 2 marks the row as a sent message in the SMS provider.
        values.put("type", Integer.valueOf(2));
        values.put("status", Integer.valueOf(status));
        // The returned URI, which can be null, is what updateSmsStatus expects later.
        return context.getContentResolver().insert(Uri.parse("content://sms"), values);
    }

    public static final void updateSmsStatus(Context context, Uri uri, int status) {
        // A null URI, for example from a failed insert, is reported and no update is made.
        if (uri == null) {
            SafeReporter.report(context, "update sms status error, uri is null");
        } else {
            ContentValues values = new ContentValues();
            values.put("status", Integer.valueOf(status));
            context.getContentResolver().update(uri, values, null, null);
        }
    }
}
