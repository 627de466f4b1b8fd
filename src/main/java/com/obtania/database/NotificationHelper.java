/*
 * Builds and posts status-bar notifications under fixed ids: 1 for a task-log notice that opens
 * TaskLog and clears when tapped, 2 for an ongoing timed notice that opens Main, and 4 for an
 * ongoing notice whose tap broadcasts a stop-service action. Each show method fetches the
 * NotificationManager, builds the intent, PendingIntent and Notification, and posts them. The
 * fields are overwritten on every call and only hold the objects of the latest one. show and
 * setState only forward to showStopServiceNotification and cancelNotification.
 */
package com.obtania.database;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.obtania.Main;
import com.obtania.task.view.TaskLog;
import com.obtania.timedo.R;

public final class NotificationHelper {

	/**
	 * Shared by all methods and overwritten on each call; nothing read from them carries over
	 * between calls.
	 */
	private Intent intent;
	private NotificationManager notificationManager;
	private Notification notification;
	private PendingIntent pendingIntent;

	// 取消在通知栏显示的操作
	public final void cancelNotification(Context context, int id) {
		notificationManager = ((NotificationManager) context
				.getSystemService("notification"));
		// 根据id取消通知
		notificationManager.cancel(id);
	}

	/**
	 * Only cancels; the id given is passed through unchanged.
	 */
	public final void setState(Context context, int id) {
		cancelNotification(context, id);
	}

	public final void show(Context context, String contentTitle,
			String contentText, boolean sound) {
		showStopServiceNotification(context, contentTitle, contentText, sound);
	}

	public final void showTaskNotification(Context context,
			String title, int type) {
		notificationManager = ((NotificationManager) context
				.getSystemService("notification"));
		// Clears any earlier task notice before the new one is posted under the same id 1.
		notificationManager.cancel(1);
		intent = new Intent(context, TaskLog.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
		notification = new Notification();
		notification.icon = R.drawable.ic_task_log;
		notification.tickerText = title;
		// The caller's int is used directly as the defaults bitmask, for example
		// Notification.DEFAULT_SOUND.
		notification.defaults = type;
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		notification.setLatestEventInfo(context, title,
				context.getString(R.string.task_view), pendingIntent);
		notificationManager.notify(1, notification);
	}

	// 在通知栏显示Notification来提示用户关闭后台服务
	public final void showStopServiceNotification(Context context,
			String contentTitle, String contentText, Boolean sound) {
		notificationManager = ((NotificationManager) context
				.getSystemService("notification"));
		intent = new Intent();
		intent.setAction("com.obtania.action.stopservice");
		// The broadcast carries cmd 2 so the receiver of this action can tell which command was
		// tapped.
		intent.putExtra("cmd", 2);
		// PendingIntent类似于代表Intent的标志（handle），使用这个可以在其它函数（或进程）在执行此Intent，这些函数不需要有相应的权限
		pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
		notification = new Notification();
		notification.icon = R.drawable.ic_executing_progress;
		notification.tickerText = context.getResources().getString(
				R.string.app_name);
		// The Boolean is unboxed here, so a null argument throws NullPointerException; show passes
		// a primitive, which is boxed to a non-null value.
		if (sound.booleanValue())
			notification.defaults = Notification.DEFAULT_SOUND;
		// An ongoing notice can't be swiped away; it goes only through cancelNotification with id
		// 4.
		notification.flags = Notification.FLAG_ONGOING_EVENT;
		notification.setLatestEventInfo(context, contentTitle,
				contentText, pendingIntent);
		notificationManager.notify(4, notification);
	}

	public final void showTimedNotification(Context context,
			String contentTitle, String contentText, Boolean sound,
			long when) {
		notificationManager = ((NotificationManager) context
				.getSystemService("notification"));
		intent = new Intent(context, Main.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
		notification = new Notification();
		notification.icon = R.drawable.ic_time;
		notification.tickerText = contentText;
		// The shown time is the task's time, not the moment of posting.
		notification.when = when;
		if (sound.booleanValue())
			notification.defaults = Notification.DEFAULT_SOUND;
		notification.flags = Notification.FLAG_ONGOING_EVENT;
		notification.setLatestEventInfo(context, contentTitle,
				contentText, pendingIntent);
		// Id 2 is the id DaemonController.stopDaemon cancels.
		notificationManager.notify(2, notification);
	}
}
