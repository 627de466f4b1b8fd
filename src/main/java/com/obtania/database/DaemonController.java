package com.obtania.database;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.obtania.dateformat.DateFormatter;
import com.obtania.service.TimeDoDaemon;
import com.obtania.task.model.TaskRecord;
import com.obtania.timedo.R;

import java.util.Date;

/* 控制在通知栏显示的Notification */
public final class DaemonController {
	/**
	 * Created eagerly, so every caller shares one NotificationHelper.
	 */
	private static DaemonController daemon = new DaemonController();
	private NotificationHelper notification;

	private DaemonController() {
		notification = new NotificationHelper();
	}

	// 得到单例实例
	public static DaemonController getInstance() {
		return daemon;
	}

	public final void stopDaemon(Context paramContext) {
		// Id 2 is the notice posted by showTimedNotification.
		notification.cancelNotification(paramContext, 2);
		paramContext.stopService(new Intent(paramContext, TimeDoDaemon.class));
	}

	public final void showTaskNotice(Context paramContext, TaskRecord record) {
		SharedPreferences preference = paramContext.getSharedPreferences(
				"SHARE_PRE_CONFIG_TITLE", 4);
		// A missing setting counts as 0, the daemon-service mode.
		int daemon = preference.getInt("SHARE_PRE_CONFIG_DAEMON_TYPE", 0);
		String title = paramContext.getString(R.string.app_name) + " "
				+ paramContext.getString(R.string.notice);
		String result = record.getTitle();
		result = result
				+ " "
				+ DateFormatter.formatRelativeTime(paramContext, new Date(
						record.getTime()));
		long when = record.getTime();
		Intent localIntent = null;
		// 0 passes the notice to the TimeDoDaemon service. 1 posts it directly and leaves the
		// service running. Any other value stops the service, clears notice 2 and shows nothing.
		switch (daemon) {
		default:
			stopDaemon(paramContext);
			break;
		case 0:
			localIntent = new Intent(paramContext, TimeDoDaemon.class);
			localIntent.putExtra(
					"com.obtania.timedo.extra_TIMEDODAEMON_NOTIFY_TITLE",
					title);
			localIntent.putExtra(
					"com.obtania.timedo.extra_TIMEDODAEMON_NOTIFY_CONTENT",
					result);
			localIntent
					.putExtra("com.obtania.timedo.extra_TIMEDODAEMON_NOTIFY_WHEN",
							when);
			paramContext.startService(localIntent);
			break;
		case 1:
			notification.showTimedNotification(paramContext, title, result,
					false, when);
		}
	}
}
