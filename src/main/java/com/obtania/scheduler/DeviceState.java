/*
 * Static queries of device state: storage mount, airplane mode, keyguard, Wi-Fi, mobile data, and
 * memory, read from /proc/meminfo together with ActivityManager. Airplane mode, mobile data and
 * memory report false or -1 on a missing setting, a missing service or a read failure instead of
 * throwing.
 */
package com.obtania.scheduler;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.FileReader;

public final class DeviceState
{
  public static final boolean isSdCardMounted()
  {
    return Environment.getExternalStorageState().equals("mounted");
  }

  public static final boolean isAirplaneModeOn(Context context)
  {
    // Settings.Global holds this value from API 17 onward; older releases keep it in
    // Settings.System.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      try {
        return Settings.Global.getInt(context.getContentResolver(), "airplane_mode_on") == 1;
      }
      catch (Settings.SettingNotFoundException e) {
        e.printStackTrace();
        return false;
      }
    }
    try
    {
      return Settings.System.getInt(context.getContentResolver(), "airplane_mode_on") == 1;
    }
    catch (Settings.SettingNotFoundException e) {
      e.printStackTrace();
    }return false;
  }

  // Total memory in bytes from /proc/meminfo, or -1 on failure
  private static long readTotalMemory()
  {
    try
    {
      BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"), 8192);
      // The first line is MemTotal, with its size in kB as the second field, hence the multiply by
      // 1024; any parse or read error falls through to -1.
      String[] parts = reader.readLine().split("\\s+");
      long totalMemory = Long.valueOf(parts[1]).longValue() * 1024L;
      reader.close();
      return totalMemory;
    }
    catch (Exception e) {
    }
    return -1L;
  }

  public static final boolean isKeyguardLocked(Context context)
  {
    KeyguardManager keyguardManager = (KeyguardManager)context.getSystemService("keyguard");
    return keyguardManager.inKeyguardRestrictedInputMode();
  }

  public static final boolean isWifiEnabled(Context context)
  {
    WifiManager wifiManager = (WifiManager)context.getSystemService("wifi");
    return wifiManager.isWifiEnabled();
  }

  public static final boolean isMobileDataConnected(Context context)
  {
    TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService("phone");
    // A missing telephony service counts as not connected.
    return telephonyManager != null ? telephonyManager.getDataState() == TelephonyManager.DATA_CONNECTED : false;
  }

  public static final int getMemoryUsagePercent(Context context)
  {
    long totalMemory = readTotalMemory();
    int percent = -1;

    if (totalMemory != -1L) {
      ActivityManager activityManager = (ActivityManager)context.getSystemService("activity");
      ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
      activityManager.getMemoryInfo(memoryInfo);
      // Gives the share of total memory still available; for example, 512 MiB free of 2048 MiB
      // gives 25. It stays -1 when the total could not be read.
      percent = (int)((float)memoryInfo.availMem / (float)totalMemory * 100.0F);
    }

    return percent;
  }
}
