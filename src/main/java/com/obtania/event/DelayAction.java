/*
 * Blocks the calling thread for the number of seconds in the task's first parameter. It returns
 * true at once when that value is zero or there are no parameters.
 */
package com.obtania.event;

import android.content.Context;

import com.obtania.task.model.Task;
import com.obtania.util.NumberParser;

public final class DelayAction extends TaskAction
{

  public DelayAction(Task task, Context context)
  {
    super(task, context);
  }

  @Override
  public final boolean execute()
  {
    int delay = 0;
    if ((task.getParameters() != null) && (task.getParameters().size() != 0)) {
      delay = NumberParser.parseInt((String)task.getParameters().get(0));
    }
    if (delay != 0)
      try {
        Thread.sleep(delay * 1000);
      } catch (InterruptedException e) {
        e.printStackTrace();
        // An interrupted wait makes the step fail.
        return false;
      }
    return true;
  }
}
