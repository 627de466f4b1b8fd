/*
 * Performs a hot reboot through root after showing a reboot screen, and always returns false. When
 * root is missing or the root shell test fails, a message is logged. Otherwise a wake lock is
 * taken, the reboot activity is launched and, one second later, the hot reboot is triggered. If
 * this code is still running nine seconds after that, an unknown-result message is logged and a
 * failure broadcast is sent.
 */
package com.obtania.event;

import android.content.Context;
import android.content.Intent;

import com.obtania.task.model.Task;
import com.obtania.task.util.TaskLogStore;
import com.obtania.task.view.reboot.RebootActivity;
import com.obtania.timedo.R;
import com.obtania.timedo.util.CpuWakeLock;
import com.obtania.timedo.util.RootUtils;
import com.obtania.util.roottools.RootTools;

public final class HotRebootAction extends TaskAction
{

  public HotRebootAction(Task task, Context context, int logId)
  {
    super(task, context, logId);
  }

  @Override
  public final boolean execute()
  {
    if (!RootUtils.checkRootAndNotify(context))
      TaskLogStore.appendLogMessage(context, context.getString(2131296386), logId);
    else if (!RootUtils.execAsRoot(""))
      TaskLogStore.appendLogMessage(context, context.getString(2131296387), logId);
    else {
      CpuWakeLock.acquire(context, RebootActivity.class.getName(), 4);
      Intent intent = new Intent(context, RebootActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
      try {
        // The pause lets the reboot screen appear before the reboot is issued.
        Thread.sleep(1000L);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
      RootTools.hotReboot();
      try {
        Thread.sleep(9000L);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
      // still running after the reboot attempt: report the failure
      TaskLogStore.appendLogMessage(context, context.getString(R.string.hotreboot_unknown), logId);
      Intent failIntent = new Intent("com.obtania.action.HOTREBOOT_FAIL");
      context.sendBroadcast(failIntent);
    }
    return false;
  }
}
