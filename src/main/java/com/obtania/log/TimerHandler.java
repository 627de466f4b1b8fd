/*
 * Handler that, when a delayed message arrives, releases the CPU wake lock named by the message's
 * "serviceName" string.
 */
package com.obtania.log;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.obtania.timedo.util.CpuWakeLock;

final class TimerHandler extends Handler
{
  TimerHandler(Looper looper)
  {
    super(looper);
  }

  public final void handleMessage(Message message)
  {
    CpuWakeLock.release(message.getData().getString("serviceName"));
    super.handleMessage(message);
  }
}
