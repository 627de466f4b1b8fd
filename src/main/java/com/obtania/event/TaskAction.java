/*
 * Base class for task steps, holding the task, a context and a log id. Each subclass runs its step
 * in execute and returns whether it succeeded.
 */
package com.obtania.event;

import android.content.Context;

import com.obtania.task.model.Task;

public abstract class TaskAction
{
  protected Context context;
  protected Task task;
  protected int logId;

  public TaskAction(Task task, Context context, int id)
  {
    this.context = context;
    this.task = task;
    logId = id;
  }

  /**
   * logId stays 0 with this constructor.
   */
  public TaskAction(Task task, Context context) {
    this.context = context;
    this.task = task;
  }

  public abstract boolean execute();
}
