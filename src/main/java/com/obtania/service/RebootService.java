package com.obtania.service;

import android.app.IntentService;
import android.content.Intent;

import com.obtania.log.TaskTimer;
import com.obtania.task.util.TaskLogStore;
import com.obtania.task.view.reboot.RebootActivity;
import com.obtania.timedo.R;
import com.obtania.timedo.util.CpuWakeLock;
import com.obtania.timedo.util.RootUtils;

/**
 * Runs "reboot" (restart step) or "reboot -p" (shutdown step) as root, as HotRebootAction does
 * for the hot reboot: a device still up ten seconds later logs the failure and closes
 * RebootActivity with the fail broadcast.
 */
public class RebootService extends IntentService {

	public RebootService() {
		super(RebootService.class.getSimpleName());
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		int logId = intent.getIntExtra("logId", 0);
		String commands = intent.getStringExtra("commands");
		boolean shutdown = "reboot -p".equals(commands);
		if (!RootUtils.checkRootAndNotify(this))
			TaskLogStore.appendLogMessage(this, getString(shutdown ? R.string.shutdown_unroot : R.string.reboot_unroot), logId);
		else if (!RootUtils.execAsRoot(""))
			TaskLogStore.appendLogMessage(this, getString(shutdown ? R.string.shutdown_reject : R.string.reboot_reject), logId);
		else {
			CpuWakeLock.acquire(this, RebootActivity.class.getName(), 4);
			Intent activity = new Intent(this, RebootActivity.class);
			activity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(activity);
			try {
				Thread.sleep(1000L);
				RootUtils.execAsRoot(commands);
				Thread.sleep(9000L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			TaskLogStore.appendLogMessage(this, getString(shutdown ? R.string.shutdown_unknown : R.string.reboot_unknown), logId);
			sendBroadcast(new Intent(shutdown ? "com.obtania.action.SHUTDOWN_FAIL" : "com.obtania.action.REBOOT_FAIL"));
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		TaskTimer.scheduleService(RebootService.class.getName(), 3);
	}
}
