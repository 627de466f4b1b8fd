package com.obtania.log;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.obtania.timedo.util.CpuWakeLock;

final class TimerHandler extends Handler
{
  TimerHandler(Looper paramLooper)
  {
    super(paramLooper);
  }

  public final void handleMessage(Message paramMessage)
  {
    // The key must match the one TaskTimer stores; the wake lock named by it is released.
    CpuWakeLock.release(paramMessage.getData().getString("serviceName"));
    super.handleMessage(paramMessage);
  }
}
