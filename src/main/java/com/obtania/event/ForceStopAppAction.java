/*
 * Force-stops the package named in the task's first parameter by running a shell command as root.
 * Root is checked in two stages. If either the root check or the root shell test fails, the
 * package goes to the restart helper instead, a message is logged and the step fails. A null or
 * empty package name fails at once.
 */
package com.obtania.event;

import android.content.Context;

import com.obtania.task.model.Task;
import com.obtania.task.util.TaskLogStore;
import com.obtania.timedo.util.PackageRestarter;
import com.obtania.timedo.util.RootUtils;
import com.obtania.timedo.util.SafeReporter;
import com.obtania.util.roottools.RootTools;

public final class ForceStopAppAction extends TaskAction
{

  public ForceStopAppAction(Task task, Context context, int logId)
  {
    super(task, context, logId);
  }

  @Override
  public final boolean execute()
  {
    boolean ok = true;
    String param = (String)task.getParameters().get(0);
    if ((param == null) || (param.equals(""))) {
      ok = false;
    } else if (!RootUtils.checkRootAndNotify(context)) {
      PackageRestarter.restartApp((String)task.getParameters().get(0), context);
      TaskLogStore.appendLogMessage(context, context.getString(2131296396), logId);
      ok = false;
    } else if (!RootUtils.execAsRoot(""))
    {
      PackageRestarter.restartApp((String)task.getParameters().get(0), context);
      TaskLogStore.appendLogMessage(context, context.getString(2131296397), logId);
      ok = false;
    } else {
      // If the command throws, the error is reported and the step fails.
      try {
        // The package name is the final argument of the command; if running it throws, the error
        // is printed and reported.
        RootTools.runCommand("service call activity 79 s16 " + param, 10000);
      } catch (Exception e) {
        e.printStackTrace();
        SafeReporter.report(context, e.getMessage());
        ok = false;
      }
    }
    return ok;
  }
}
