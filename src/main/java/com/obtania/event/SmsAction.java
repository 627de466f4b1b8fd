package com.obtania.event;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.obtania.task.model.Task;
import com.obtania.timedo.R;
import com.obtania.timedo.util.ContactNameResolver;
import com.obtania.timedo.util.SmsWriter;
import com.obtania.util.NumberParser;

/**
 * Action for Sms write.
 * 
 */
public final class SmsAction extends TaskAction {
  /**
   * Constructor.
   * 
   * @param t
   *          Task
   * @param c
   *          Context
   * @param logId
   *          ID of log
   */
  public SmsAction(final Task t, final Context c, final int logId) {
    super(t, c, logId);
  }

  @Override
  public boolean execute() {
    // With fewer than three parameters the step falls back to type 0, state 0 and an empty
    // address, which produces an unread received message.
    int type, state;
    String address = "";
    String content = "";

    if ((this.task.getParameters() != null) && (this.task.getParameters().size() >= 3)) {
      type = NumberParser.parseInt((String) this.task.getParameters().get(0), 0);
      state = NumberParser.parseInt((String) this.task.getParameters().get(1), 0);
      address = (String) this.task.getParameters().get(2);
    } else {
      type = 0;
      state = 0;
      address = "";
    }
    if ((this.task.getExtraParameter() != null) && (this.task.getExtraParameter().length() != 0)) {
      content = this.task.getExtraParameter();
    } else {
      content = "";
    }

    // map selected type: 1 - receive, 2 - send
    int box = 1;
    switch (type) {
      case 0:
        box = 1;
        break;
      case 1:
        box = 2;
        break;
      // Any type other than 0 or 1 keeps box at 1 and is handled as a received message.
      default:
        break;
    }

    // receive message
    if (box == 1) {
      int isRead = -1;
      switch (state) {
        case 0:
          // unread
          isRead = 0;
          break;
        case 1:
          // read
          isRead = 1;
          break;
        // States other than 0 and 1 are stored as unread.
        default:
          isRead = 0;
          break;
      }
      // create a message
      final ContentResolver resolver = this.context.getContentResolver();
      final ContentValues values = new ContentValues();
      values.put("address", address);
      values.put("date", System.currentTimeMillis());
      values.put("body", content);
      values.put("type", 1);// 1- recv
      values.put("read", isRead);

      resolver.insert(Uri.parse("content://sms"), values);

      final NotificationManager nm = (NotificationManager) this.context
          .getSystemService(Context.NOTIFICATION_SERVICE);
      final Intent notifyIntent = new Intent();
      notifyIntent.setAction(Intent.ACTION_MAIN);
      notifyIntent.addCategory(Intent.CATEGORY_DEFAULT);
      notifyIntent.setType("vnd.android-dir/mms-sms");
      // The tap intent is ACTION_MAIN with the mms-sms directory type, and it is resolved by
      // whichever app handles that type.
      final PendingIntent contentIntent = PendingIntent.getActivity(this.context, 0, notifyIntent, 0);
      final String contactName = ContactNameResolver.resolveDisplayName(this.context, address);
      final Notification notification = new Notification();
      notification.icon = R.drawable.ic_status;
      notification.tickerText = content;
      notification.when = System.currentTimeMillis();
      notification.defaults = Notification.DEFAULT_ALL;
      notification.flags = Notification.FLAG_AUTO_CANCEL;
      notification.setLatestEventInfo(this.context, contactName, content, contentIntent);
      // Because the ID is fixed at 8, each new received message replaces the previous notification
      // instead of stacking beside it.
      nm.notify(8, notification);

    }

    // send message
    if (box == 2) {
      int status;
      // The state maps to the status passed on: 0 gives 0, 1 gives -1, 2 gives 64, 3 gives 128,
      // and any other value gives 0.
      switch (state) {
        case 0:
          status = 0;
          break;
        case 1:
          status = -1;
          break;
        case 2:
          status = 64;
          break;
        case 3:
          status = 128;
          break;
        default:
          status = 0;
          break;
      }
      SmsWriter.insertSms(this.context, content, address, status);
    }
    // Success is reported without checking the insert results.
    return true;
  }
}
