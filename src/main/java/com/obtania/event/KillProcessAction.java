/*
 * Stops running app processes other than this app's own and those on the ignore list, then reports
 * how many fewer processes are running. Method 0 uses the platform's background-kill call. Method
 * 1 runs a root shell command per package and falls back to method 0, logging why, when the root
 * check or the root shell test fails. Each targeted package is logged by its app label. The
 * summary is shown as a toast on the main thread and also appended to the log.
 */
package com.obtania.event;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.obtania.scheduler.IgnoreListStore;
import com.obtania.task.model.Task;
import com.obtania.task.util.TaskLogStore;
import com.obtania.util.NumberParser;
import com.obtania.util.PackageUtils;
import com.obtania.util.roottools.RootTools;
import com.obtania.timedo.util.RootUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class KillProcessAction extends TaskAction
{

  public KillProcessAction(Task task, Context context, int logId)
  {
    super(task, context, logId);
  }

  @Override
  public final boolean execute()
  {
    int method = 0;
    if ((task != null) && (task.getParameters() != null) && (task.getParameters().size() != 0)) {
      // A missing or unparsable first parameter selects method 0.
      method = NumberParser.parseInt((String)task.getParameters().get(0), 0);
    }
    ArrayList ignoreList = IgnoreListStore.getIgnoreList(context);
    if (method == 1) {
      if (!RootUtils.checkRootAndNotify(context)) {
        TaskLogStore.appendLogMessage(context, context.getString(2131296394), logId);
        method = 0;
      }
      // Testing method again means the shell test runs only when the root check passed.
      if ((method == 1) && 
        (!RootUtils.execAsRoot(""))) {
        TaskLogStore.appendLogMessage(context, context.getString(2131296395), logId);
        method = 0;
      }
    }

    ActivityManager am = (ActivityManager)context.getSystemService("activity");
    List processes = am.getRunningAppProcesses();
    int countBefore = 0;
    if (processes != null) {
      countBefore = processes.size();
    }
    Iterator iterator = processes.iterator();
    while (iterator.hasNext()) {
      ActivityManager.RunningAppProcessInfo process = (ActivityManager.RunningAppProcessInfo)iterator.next();
      String[] packages = process.pkgList;
      int length = packages.length;
      // A process can host several packages and each is handled on its own. A package listed in
      // more than one process is therefore targeted more than once.
      for (int index = 0; index < length; index++) { 
        String pkg = packages[index];
        if ((!pkg.equals(context.getApplicationInfo().packageName)) && ((ignoreList == null) || (!ignoreList.contains(pkg)))) {
          if (method == 0) {
            am.killBackgroundProcesses(pkg);
          } else {
            try {
              RootTools.runCommand("service call activity 79 s16 " + pkg, 10000);
            } catch (Exception e) {
              // A failed root command is only printed; the package is still logged below.
              e.printStackTrace();
            }
          }
          TaskLogStore.appendLogMessage(context, context.getString(2131296393) + PackageUtils.getAppLabel(context, pkg), logId);
        }
      }
    }
    List processesAfter = am.getRunningAppProcesses();
    int countAfter = 0;
    if (processesAfter != null) {
      countAfter = processesAfter.size();
    }
    // The figure is the drop in process count, e.g. 40 before and 33 after gives 7. It is zero or
    // negative when no fewer processes remain.
    String msg = context.getString(2131296744) + (countBefore - countAfter) + context.getString(2131296745);
    // Posting to the main looper lets the toast show even when execute runs on a worker thread.
    new Handler(Looper.getMainLooper()).post(new ToastRunnable(this, msg));
    TaskLogStore.appendLogMessage(context, msg, logId);

    return true;
  }
}
