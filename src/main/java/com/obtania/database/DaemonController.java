/*
 * Singleton that turns a task record into a status-bar notice of the task's title and relative
 * time. A preference value picks the route: hand the title, content and time to the TimeDo daemon
 * service as intent extras, post the notice directly through NotificationHelper, or stop the
 * daemon.
 */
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
	 * Created eagerly when the class loads, so every caller shares one helper.
	 */
	private static DaemonController instance = new DaemonController();
	private NotificationHelper notificationHelper;

	private DaemonController() {
		notificationHelper = new NotificationHelper();
	}

	// 得到单例实例
	public static DaemonController getInstance() {
		return instance;
	}

	public final void stopDaemon(Context context) {
		// Id 2 is the id that NotificationHelper.showTimedNotification posts under, so this
		// removes that notice before the service stops.
		notificationHelper.cancelNotification(context, 2);
		context.stopService(new Intent(context, TimeDoDaemon.class));
	}

	public final void showTaskNotice(Context context, TaskRecord record) {
		SharedPreferences preference = context.getSharedPreferences(
				"SHARE_PRE_CONFIG_TITLE", Context.MODE_MULTI_PROCESS);
		// A missing key yields 0, which takes the daemon-service route.
		int daemonType = preference.getInt("SHARE_PRE_CONFIG_DAEMON_TYPE", 0);
		String title = context.getString(R.string.app_name) + " "
				+ context.getString(R.string.notice);
		String content = record.getTitle();
		// Content is the title, a space, then the relative time: a task titled "Meeting" due later
		// today at 08:30:00 gives "Meeting", the today string, then " 08:30".
		content = content
				+ " "
				+ DateFormatter.formatRelativeTime(context, new Date(
						record.getTime()));
		long when = record.getTime();
		Intent daemonIntent = null;
		switch (daemonType) {
		// Any type other than 0 or 1 shows nothing and stops the daemon instead.
		default:
			stopDaemon(context);
			break;
		case 0:
			daemonIntent = new Intent(context, TimeDoDaemon.class);
			daemonIntent.putExtra(
					"com.obtania.timedo.extra_TIMEDODAEMON_NOTIFY_TITLE",
					title);
			daemonIntent.putExtra(
					"com.obtania.timedo.extra_TIMEDODAEMON_NOTIFY_CONTENT",
					content);
			daemonIntent
					.putExtra("com.obtania.timedo.extra_TIMEDODAEMON_NOTIFY_WHEN",
							when);
			context.startService(daemonIntent);
			break;
		// Type 1 posts the notice without sound and leaves any running daemon as it is.
		case 1:
			notificationHelper.showTimedNotification(context, title, content,
					false, when);
		}
	}
}
