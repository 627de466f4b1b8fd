/*
 * Starts the gesture playback service with settings read from the task's first four parameters.
 * These are a loop count, an interval (1000 when it does not parse), a show-pointer flag (true
 * only for 1) and a saved gesture id (0 when it does not parse). A wake lock is taken before the
 * service starts. A missing or empty parameter list fails the step, and a non-empty list must hold
 * at least four entries.
 */
package com.obtania.event;

import android.content.Context;
import android.content.Intent;

import com.obtania.service.PlayGestureService;
import com.obtania.task.model.Task;
import com.obtania.timedo.util.CpuWakeLock;
import com.obtania.util.NumberParser;

public final class GestureTaskAction extends TaskAction
{

  public GestureTaskAction(Task task, Context context, int logId)
  {
    super(task, context, logId);
  }

  @Override
  public final boolean execute()
  {
    boolean ok = true;
    if (task.getParameters() != null && task.getParameters().size() != 0) {
      int loopTimes = NumberParser.parseInt((String) task.getParameters().get(0));
      long interval = NumberParser.parseLong((String) task.getParameters().get(1), 1000L);
      boolean showPointer = NumberParser.parseInt((String) task.getParameters().get(2)) == 1;
      long prefId = NumberParser.parseLong((String) task.getParameters().get(3), 0L);
      CpuWakeLock.acquire(context, PlayGestureService.class.getName(), 12);
      Intent service = new Intent(context, PlayGestureService.class);
      service.putExtra("com.obtania.extra.gesture.LOOP_TIMES", loopTimes);
      service.putExtra("com.obtania.extra.gesture.INTERVAL", interval);
      service.putExtra("com.obtania.extra.gesture.SHOW_POINTER", showPointer);
      service.putExtra("com.obtania.extra.gesture.PREF_ID", prefId);
      context.startService(service);
    } else {
      ok = false;
    }
    return ok;
  }
}
