/*
 * Device-admin receiver with no overrides, so every callback keeps DeviceAdminReceiver's default
 * behavior.
 */
package com.obtania.event.broadcastreceiver;

import android.app.admin.DeviceAdminReceiver;

public class LockScreenReceiver extends DeviceAdminReceiver {
}
