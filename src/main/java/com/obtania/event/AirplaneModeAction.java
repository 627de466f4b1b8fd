package com.obtania.event;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import com.obtania.task.model.Task;
import com.obtania.task.util.TaskLogStore;
import com.obtania.timedo.R;
import com.obtania.timedo.util.RootUtils;
import com.obtania.timedo.util.SafeReporter;
import com.obtania.util.roottools.RootTools;

import java.util.List;

/**
 * Action for Airplane Mode setting.
 * 
 */
public final class AirplaneModeAction extends TaskAction {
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
  public AirplaneModeAction(final Task t, final Context c, final int logId) {
    super(t, c, logId);
  }

  @Override
  @SuppressWarnings("deprecation")
  public boolean execute() {
    final List<Object> parameters = this.task.getParameters();
    // Only "true" enables. Any other value disables airplane mode.
    final String enable = (String) parameters.get(0);

    boolean isEnabled = false;
    // enable airplane mode
    if (enable.equals("true")) {
      isEnabled = true;
    } else {
      // disable airplane mode
      isEnabled = false;
    }

    // From API 17 the setting lives in Settings.Global and writing it needs WRITE_SECURE_SETTINGS,
    // so root is required to grant that permission.
    if (Build.VERSION.SDK_INT >= 17) {
      // Need root permission
      if (!RootUtils.checkRootAndNotify(this.context)) {
        TaskLogStore.appendLogMessage(this.context,
            this.context.getString(R.string.log_airplane_error_root), this.logId);
        return false;
      }

      // Runs an empty command as root. A false result is logged as a device error and ends the
      // action.
      if (!RootUtils.execAsRoot("")) {
        TaskLogStore.appendLogMessage(this.context,
            this.context.getString(R.string.log_airplane_error_device), this.logId);
        return false;
      }

      try {
        // A failed grant is reported but not fatal. The write below may then throw, which is
        // reported and fails the action before anything is announced.
        RootTools.run("pm grant com.obtania.timedo android.permission.WRITE_SECURE_SETTINGS",
            10000);
      } catch (final Exception e1) {
        e1.printStackTrace();
        SafeReporter.report(this.context, e1.getMessage());
      }

      try {
        Settings.Global.putInt(this.context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON,
            isEnabled ? 1 : 0);
        // The System value is written as well as the Global one.
        Settings.System.putInt(this.context.getContentResolver(),
            Settings.System.AIRPLANE_MODE_ON, isEnabled ? 1 : 0);
      } catch (final Exception ee) {
        // failed to set Airplane mode
        SafeReporter.report(this.context, "AirplaneMode sdk_int >= 17, set Global exception");
        return false;
      }
    } else {// use deprecated SDK API.
      // Set airplane mode
      Settings.System.putInt(this.context.getContentResolver(),
          Settings.System.AIRPLANE_MODE_ON, isEnabled ? 1 : 0);
    }
    // Post an intent to reload.
    final Intent intent = new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED);
    // REPLACE_PENDING drops an undelivered earlier copy of this broadcast, so only the latest
    // state is delivered.
    intent.addFlags(Intent.FLAG_RECEIVER_REPLACE_PENDING);
    intent.putExtra("state", isEnabled);
    this.context.sendBroadcast(intent);
    // Returns true on both branches once the settings are written.
    return true;
  }
}
