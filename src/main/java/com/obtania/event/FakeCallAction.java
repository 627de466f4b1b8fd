/*
 * Starts FakePhoneActivity as a staged incoming call. Its settings come from the task's first
 * three parameters (method, delay in seconds, call-log flag), and the number comes from its extra
 * parameter. Method 0 replaces that number with one picked at random from the device's phone
 * contacts. A CPU wake lock is taken before the activity starts.
 */
package com.obtania.event;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds;

import com.obtania.task.model.Task;
import com.obtania.task.view.other.FakePhoneActivity;
import com.obtania.timedo.util.CpuWakeLock;
import com.obtania.util.NumberParser;

import java.util.Random;

/**
 * Action for Fake calling.
 * 
 */
public final class FakeCallAction extends TaskAction {
  /**
   * Constructor.
   * 
   * @param task Task model
   * @param context Context
   * @param logId ID of log
   */
  public FakeCallAction(final Task task, final Context context, final int logId) {
    super(task, context, logId);
  }

  @Override
  public boolean execute() {
    // These defaults apply when fewer than three parameters are present: method 0, a 30-second
    // wait and logging to the call log.
    int method = 0;
    int delaySec = 30;
    boolean addToCallLog = true;
    String number = "";
    
    if ((this.task.getParameters() != null) && (this.task.getParameters().size() >= 3)) {
      method = NumberParser.parseInt((String) this.task.getParameters().get(0), 0);
      delaySec = NumberParser.parseInt((String) this.task.getParameters().get(1), 30);
      
      int callLog = NumberParser.parseInt((String) this.task.getParameters().get(2), 1);
      // Only a flag value of 1 keeps the call-log entry, so 0 or 2 turns it off.
      addToCallLog = (callLog==1);
    }
    if ((this.task.getExtraParameter() != null) && (this.task.getExtraParameter().length() != 0)) {
      number = this.task.getExtraParameter();
    }
    if (method == 0) {
      // Method 0 discards the extra-parameter number, so a missing or empty contact list leaves
      // the number as an empty string.
      number = "";
      
      // get contacts
      final Uri rawContactUri = CommonDataKinds.Phone.CONTENT_URI;

      String[] projection;
      projection = new String[] {
          CommonDataKinds.Phone.NUMBER
      };
      Cursor cursor = this.context.getContentResolver().query(rawContactUri, projection,
          null, null, null);

      if (cursor != null) {
        // get phone number
        if (cursor.getCount() != 0) {
          // With 5 contact rows, nextInt(5) yields 0 to 4, and each of these is a valid cursor
          // position.
          cursor.moveToPosition(new Random().nextInt(cursor.getCount()));

          final int phoneNumberIndex = cursor.getColumnIndex(CommonDataKinds.Phone.NUMBER);
          String phoneNumber = "";
          // A missing NUMBER column leaves the chosen number empty.
          if (phoneNumberIndex != -1) {
            phoneNumber = cursor.getString(phoneNumberIndex);
          }
          number = phoneNumber;
        } else {
          number = "";
        }
        cursor.close();
      }
    }
    
    //hold wake-lock, start activity for fake calling
    CpuWakeLock.acquire(this.context, FakePhoneActivity.class.getName(), 10);
    final Intent intent = new Intent(this.context, FakePhoneActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra("com.obtania.extra.fakePhone.EXTRA_PHONE_NUMBER", number);
    intent.putExtra("com.obtania.extra.fakePhone.EXTRA_WAIT_TIME", delaySec);
    intent.putExtra("com.obtania.extra.fakePhone.EXTRA_ADD_TO_CALL_LOG", addToCallLog);
    
    this.context.startActivity(intent);
    
    return true;
  }
}
