/*
 * Turns Bluetooth on when the task's first parameter is exactly "true" and off for any other
 * value, using the default adapter.
 */
package com.obtania.event;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.obtania.task.model.Task;

import java.util.List;

/**
 * Action for Bluetooth setting.
 * 
 */
public final class BluetoothAction extends TaskAction {
  /**
   * Constructor.
   * 
   * @param t
   *          Task
   * @param c
   *          Context
   */
  public BluetoothAction(final Task t, final Context c) {
    super(t, c);
  }

  @Override
  public boolean execute() {
    // bluetooth setting
    final List<Object> parameters = this.task.getParameters();
    final String enable = (String) parameters.get(0);

    final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    // A device without a Bluetooth adapter fails the step. Otherwise the step reports success
    // without waiting for the adapter to change state.
    if (bluetoothAdapter == null) {
      return false;
    }
    // enable bluetooth
    if (enable.equals("true")) {
      bluetoothAdapter.enable();
    } else {
      // disable bluetooth
      bluetoothAdapter.disable();
    }
    return true;
  }
}
