/*
 * Turns Wi-Fi on or off from the task's first parameter, "true" or "false", and calls WifiManager
 * only when the current state differs.
 */
package com.obtania.event;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.obtania.task.model.Task;

import java.util.List;

/**
 * Action for Wi-Fi setting.
 * 
 */
public final class WifiAction extends TaskAction {
  /**
   * Constructor.
   * 
   * @param t
   *          Task
   * @param c
   *          Context
   */
  public WifiAction(final Task t, final Context c) {
    super(t, c);
  }

  @Override
  public boolean execute() {
    final WifiManager wifiManager = (WifiManager) this.context
        .getSystemService(Context.WIFI_SERVICE);
    final List<Object> parameters = this.task.getParameters();
    final String enable = (String) parameters.get(0);
    // enable wifi
    if (enable.equals("true") && !wifiManager.isWifiEnabled()) {
      wifiManager.setWifiEnabled(true);
    } else if (enable.equals("false") && wifiManager.isWifiEnabled()) {
      // disable wifi
      wifiManager.setWifiEnabled(false);
    }

    // Any other parameter value, or a state that already matches, changes nothing, and the step
    // reports success either way.
    return true;
  }
}
