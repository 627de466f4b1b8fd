/*
 * Opens the task's first parameter as a URI with a view intent in a new task. The step succeeds
 * only if the activity starts without throwing. A start failure, such as no app being able to
 * handle the URI, is logged and fails the step.
 */
package com.obtania.event;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.obtania.task.model.Task;
import com.obtania.task.util.TaskLogStore;

public final class OpenUrlAction extends TaskAction
{

  public OpenUrlAction(Task task, Context context, int logId)
  {
    super(task, context, logId);
  }

  @Override
  public final boolean execute()
  {
    boolean ok = false;
    if ((task.getParameters() != null) && (task.getParameters().size() != 0))
      try {
        Uri uri = Uri.parse((String)task.getParameters().get(0));
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        ok = true;
      } catch (Exception e) {
        TaskLogStore.appendLogMessage(context, context.getString(2131296421), logId);
        e.printStackTrace();
      }
    else {
      ok = false;
    }
    return ok;
  }
}
