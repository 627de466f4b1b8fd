package com.obtania.event;

import android.content.Context;
import android.content.Intent;

import com.obtania.service.RebootService;
import com.obtania.task.model.Task;
import com.obtania.timedo.util.CpuWakeLock;

/**
 * Action for Shutdown.
 * 
 */
public final class ShutdownAction extends TaskAction {
  /**
   * Constructor.
   * 
   * @param t
   *          Task
   * @param c
   *          Context
   * @param logId
   *          ID of log
   */
  public ShutdownAction(final Task t, final Context c, final int logId) {
    super(t, c, logId);
  }

  @Override
  public boolean execute() {
    // hold WakeLock
    CpuWakeLock.acquire(this.context, RebootService.class.getName(), 3);

    // run commands for rebooting
    final Intent shutdownIntent = new Intent(this.context, RebootService.class);
    // The service gets this action's log id under "logId" and the shell command under "commands".
    shutdownIntent.putExtra("logId", this.logId);

    final String commands = "reboot -p";
    shutdownIntent.putExtra("commands", commands);
    this.context.startService(shutdownIntent);
    
    // True means only that the service was started. The reboot's outcome is not reported here.
    return true;
  }
}
