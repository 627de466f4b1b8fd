/*
 * Turns the screen on for a set number of seconds with a timed wake lock. When the second
 * parameter is 0, it also launches the unlock-screen activity. Exactly two parameters are needed;
 * any other count fails the step.
 */
package com.obtania.event;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.obtania.task.model.Task;
import com.obtania.task.view.other.UnLockScreen;
import com.obtania.util.NumberParser;

public final class WakeUpScreenAction extends TaskAction
{

  public WakeUpScreenAction(Task task, Context context, int logId)
  {
    super(task, context, logId);
  }

  @Override
  public final boolean execute()
  {
    boolean ok = false;
    if ((task.getParameters() != null) && (task.getParameters().size() == 2)) {
      int acquireTime = NumberParser.parseInt((String)task.getParameters().get(0));
      int unlock = NumberParser.parseInt((String)task.getParameters().get(1));

      // A zero or negative time skips the wake lock. A timed acquire releases itself, e.g. 15
      // gives 15000 ms.
      if (acquireTime > 0) {
        PowerManager pm = (PowerManager)context.getSystemService("power");
        PowerManager.WakeLock wakeLock = pm.newWakeLock(268435482, "USER_WAKELOCKTAG");
        wakeLock.acquire(acquireTime * 1000);
      }
      if (unlock == 0) {
        Intent intent = new Intent(context, UnLockScreen.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
      }
      ok = true;
    }
    return ok;
  }
}
