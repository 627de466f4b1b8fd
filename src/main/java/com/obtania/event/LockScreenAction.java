/*
 * Locks the screen at once through the device policy service. This works only while this app's
 * admin receiver is active; otherwise a message is logged and the step fails.
 */
package com.obtania.event;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

import com.obtania.event.broadcastreceiver.LockScreenReceiver;
import com.obtania.task.model.Task;
import com.obtania.task.util.TaskLogStore;

public final class LockScreenAction extends TaskAction
{
  /**
   * Both fields are set on every execute call and are used only within it.
   */
  private DevicePolicyManager devicePolicyManager;
  private ComponentName adminComponent;

  public LockScreenAction(Task task, Context context, int logId)
  {
    super(task, context, logId);
  }

  @Override
  public final boolean execute()
  {
    boolean ok = true;
    this.devicePolicyManager = ((DevicePolicyManager)this.context.getSystemService("device_policy"));
    this.adminComponent = new ComponentName(this.context, LockScreenReceiver.class);
    if (this.devicePolicyManager.isAdminActive(this.adminComponent)) {
      this.devicePolicyManager.lockNow();
    } else {
      ok = false;

      TaskLogStore.appendLogMessage(this.context, this.context.getString(2131296411), this.logId);
    }
    return ok;
  }
}
