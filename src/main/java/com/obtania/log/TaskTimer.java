package com.obtania.log;

import android.os.Bundle;
import android.os.Looper;
import android.os.Message;

public final class TaskTimer
{
  /**
   * Bound to the main looper, so the delayed release runs on the main thread whichever thread
   * schedules it.
   */
  static android.os.Handler handler = new TimerHandler(Looper.getMainLooper());

  public static void cancelMessages(int what)
  {
    // Drops any pending release for this what.
    handler.removeMessages(what);
  }

  // Replaces any pending message of the same kind; the handler acts on it after 10 seconds
  public static void scheduleService(String identifier, int what)
  {
    handler.removeMessages(what);
    Message msg = new Message();
    Bundle bundle = new Bundle();
    bundle.putString("serviceName", identifier);
    msg.what = what;
    msg.setData(bundle);
    handler.sendMessageDelayed(msg, 10000);
  }

  public static void release(String identifier, int what)
  {
    scheduleService(identifier, what);
  }

}
