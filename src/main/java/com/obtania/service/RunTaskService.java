package com.obtania.service;

import android.app.IntentService;
import android.app.Notification;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.telephony.TelephonyManager;

import com.obtania.database.NotificationHelper;
import com.obtania.log.TaskDispatcher;
import com.obtania.log.TaskTimer;
import com.obtania.scheduler.ConfigStore;
import com.obtania.scheduler.DeviceState;
import com.obtania.task.model.Task;
import com.obtania.task.store.TaskStore;
import com.obtania.task.util.TaskLogStore;
import com.obtania.task.view.exception.ExceptionCondition;
import com.obtania.timedo.R;

/**
 * Runs the steps of the group that AlarmReceiver names, in their order, on the IntentService
 * worker thread. Unless the run is forced, a group whose skip conditions hold is not run and the
 * log says which condition held.
 */
public class RunTaskService extends IntentService {

	/**
	 * The notification type setting stores the index chosen in its list; this maps it to the
	 * Notification.DEFAULT_* mask that NotificationHelper takes.
	 */
	private static final int[] NOTI_DEFAULTS = { 0, Notification.DEFAULT_SOUND,
			Notification.DEFAULT_VIBRATE,
			Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE,
			Notification.DEFAULT_ALL };

	public RunTaskService() {
		super(RunTaskService.class.getSimpleName());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		TaskTimer.scheduleService(RunTaskService.class.getName(), 1);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		String fatherId = intent.getStringExtra("com.obtania.runtask.fatherId");
		boolean forceRun = intent.getBooleanExtra("com.obtania.runtask.forceRun", false);
		TaskStore store = new TaskStore(this);
		Task group = store.getTask(fatherId);
		if (group == null)
			return;

		String text;
		ExceptionCondition met = forceRun ? null : metCondition(this,
				TaskStore.getExceptionTime(this, Long.parseLong(fatherId)));
		if (met != null) {
			TaskLogStore.addLogMessage(this, group.getDisplayName()
					+ getString(R.string.task_exception_skip)
					+ getString(met.getLabelResId()));
			text = group.getDisplayName() + getString(R.string.notify_skip);
		} else {
			int logId = TaskLogStore.logTaskEntry(this, group);
			boolean ok = true;
			// A step that throws counts as failed and the next step still runs.
			for (Task step : store.getTasksByFather(Integer.parseInt(fatherId))) {
				boolean done;
				try {
					done = TaskDispatcher.runTask(step, this, logId);
				} catch (Exception e) {
					e.printStackTrace();
					done = false;
				}
				TaskLogStore.logTaskResult(this, step, done, logId);
				ok &= done;
			}
			text = group.getDisplayName()
					+ getString(ok ? R.string.notify_success : R.string.notify_fail);
		}
		new NotificationHelper().showTaskNotification(this, text,
				NOTI_DEFAULTS[ConfigStore.getNotiType(this)]);
		sendBroadcast(new Intent("com.obtania.action.TASK_FINISH"));
	}

	/**
	 * The first condition of the mask that holds now, or null when none does. Any one condition is
	 * enough to skip the run.
	 */
	static ExceptionCondition metCondition(Context context, long mask) {
		for (ExceptionCondition condition : ExceptionCondition.values()) {
			if ((mask & condition.getFlag()) != 0 && holds(context, condition))
				return condition;
		}
		return null;
	}

	private static boolean holds(Context context, ExceptionCondition condition) {
		AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
		switch (condition) {
		case CALLING_ON:
			return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
					.getCallState() != TelephonyManager.CALL_STATE_IDLE;
		case AIRPLANE_MODE_ON:
			return DeviceState.isAirplaneModeOn(context);
		case AIRPLANE_MODE_OFF:
			return !DeviceState.isAirplaneModeOn(context);
		case SILENT_MODE_ON:
			return audio.getRingerMode() == AudioManager.RINGER_MODE_SILENT;
		case VIBRATE_MODE_ON:
			return audio.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE;
		case NORMAL_MODE_ON:
			return audio.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
		case LOCK_ON:
			return DeviceState.isKeyguardLocked(context);
		case LOCK_OFF:
			return !DeviceState.isKeyguardLocked(context);
		case WIFI_ON:
			return DeviceState.isWifiEnabled(context);
		case WIFI_OFF:
			return !DeviceState.isWifiEnabled(context);
		case BLUETOOTH_ON:
			return bluetooth != null && bluetooth.isEnabled();
		case BLUETOOTH_OFF:
			return bluetooth == null || !bluetooth.isEnabled();
		case APN_ON:
			return DeviceState.isMobileDataConnected(context);
		case APN_OFF:
			return !DeviceState.isMobileDataConnected(context);
		case RAM_80_UP:
			return DeviceState.getMemoryUsagePercent(context) >= 80;
		case RAM_40_UP:
			return DeviceState.getMemoryUsagePercent(context) >= 40;
		// -1 means the memory could not be read, which is not "low".
		case RAM_20_DOWN:
			return isBetween(DeviceState.getMemoryUsagePercent(context), 0, 20);
		case RAM_10_DOWN:
			return isBetween(DeviceState.getMemoryUsagePercent(context), 0, 10);
		case MEDIA_MOUNTED:
			return DeviceState.isSdCardMounted();
		default:
			return !DeviceState.isSdCardMounted();
		}
	}

	private static boolean isBetween(int value, int low, int high) {
		return value >= low && value <= high;
	}
}
