package com.obtania.event;

import android.content.Context;
import android.content.Intent;

import com.obtania.service.VibrateService;
import com.obtania.task.model.Task;
import com.obtania.timedo.util.CpuWakeLock;
import com.obtania.util.NumberParser;

/**
 * Action for Vibrate.
 * 
 * 
 */
public final class VibrateAction extends TaskAction {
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
  public VibrateAction(final Task t, final Context c, final int logId) {
    super(t, c, logId);
  }

  @Override
  public boolean execute() {
    if ((this.task.getParameters() == null) || (this.task.getParameters().size() == 0)) {
      return false;
    }
    // A list without the duration fails like an empty one.
    if (this.task.getParameters().size() < 2) {
      return false;
    }
    // Parameter 0 is the vibrate type and parameter 1 the duration in seconds.
    final int type = NumberParser.parseInt((String) task.getParameters().get(0));
    final int seconds = NumberParser.parseInt((String) task.getParameters().get(1));

    //hold wakelock
    CpuWakeLock.acquire(this.context, VibrateService.class.getName(), 6);
    
    //start background service to execute vibrate
    final Intent intent = new Intent(context, VibrateService.class);
    intent.putExtra("vibrate_type", type);
    intent.putExtra("vibrate_seconds", seconds);
    context.startService(intent);
    
    // True means the service was started, not that the device has vibrated.
    return true;
  }
}
