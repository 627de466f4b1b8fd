/*
 * Shares one static wake lock among named holders. Each acquire adds its holder to a set, and
 * creates and acquires a lock if none is held. Each release removes its holder and frees the lock
 * only once the set is empty.
 */
package com.obtania.timedo.util;

import android.content.Context;
import android.os.PowerManager;
import android.util.Log;

import com.obtania.log.TaskTimer;
import com.obtania.scheduler.ConfigStore;

import java.util.HashSet;
import java.util.Set;

public final class CpuWakeLock {

	private static PowerManager.WakeLock wakeLock;
	/**
	 * Because this is a set, acquiring twice under the same holder name counts once, and a single
	 * release for that name removes it.
	 */
	private static Set<String> wakeLockHolders = new HashSet<String>();

	public static void acquire(Context context, String holder, int postRelease) {
		TaskTimer.cancelMessages(postRelease);
		wakeLockHolders.add(holder);
		Log.d("acquirecpu", "waleLockCount:" + wakeLockHolders.size());
		if (wakeLock == null || !wakeLock.isHeld()) {
			PowerManager pm = (PowerManager) context
					.getSystemService(Context.POWER_SERVICE);
			// A wake lock type of 0 from ConfigStore keeps only the CPU running. Any other value
			// requests a full lock that wakes the screen and leaves it on for a while after
			// release.
			if (ConfigStore.getWakeLockType(context) == 0) {
				wakeLock = pm.newWakeLock(
						PowerManager.PARTIAL_WAKE_LOCK, "WAKELOCKTAG");
			} else {
				wakeLock = pm
						.newWakeLock(
								PowerManager.FULL_WAKE_LOCK
										| PowerManager.ACQUIRE_CAUSES_WAKEUP
										| PowerManager.ON_AFTER_RELEASE,
								"WAKELOCKTAG");
			}
			Log.d("aquirecpu", "really aquire cpu");
			wakeLock.acquire();
		}
	}

	public static void release(String holder) {
		wakeLockHolders.remove(holder);
		Log.d("releasecpu", "waleLockCount:" + wakeLockHolders.size());
		// Releasing a name that was never added still reaches this check, so it frees the lock
		// whenever no holders remain.
		if (wakeLockHolders.size() <= 0 && wakeLock != null) {
			Log.d("releasecpu", "really release cpu");
			wakeLock.release();
			wakeLock = null;
		}
	}
}
