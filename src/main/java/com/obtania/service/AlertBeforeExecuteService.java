/*
 * Shows a full-screen floating countdown before the next scheduled task runs. onCreate builds the
 * overlay, titled with the next task's name from TaskStore, and starts a Timer that runs
 * AlertTickTask every second from the next whole second. Each time it is called, updateCountdown
 * recomputes the seconds left from TaskStore and stops the service once they leave the alert
 * window. onStartCommand applies the same window check to each start, and onDestroy cancels the
 * timer and calls TaskTimer.release with this class name.
 */
package com.obtania.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.IBinder;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.obtania.log.TaskTimer;
import com.obtania.scheduler.ConfigStore;
import com.obtania.task.store.TaskStore;
import com.obtania.timedo.util.FloatingWindow;
import com.obtania.util.DensityUtil;
import com.obtania.widget.CustomDialogView;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

public class AlertBeforeExecuteService extends Service {

	private CustomDialogView floatingWidget;
	TextSwitcher switcher;
	FloatingWindow touchHelper;
	/**
	 * Length of the alert window in seconds; onCreate replaces the default 10 with the value from
	 * ConfigStore.
	 */
	int alertSeconds = 10;
	private Timer timer;
	private TimerTask timerTask;
	TaskStore store;

	/**
	 * Shows the seconds left before the next task and closes the alert once
	 * the remaining time is out of range.
	 */
	static void updateCountdown(AlertBeforeExecuteService service) {
		// Adding 500 ms makes the later division round to the nearest second: 9600 ms left gives
		// 10100, shown as 10. With alertSeconds 10 the overlay stays while the value is between
		// 1000 and 11000.
		long remaining = service.store.getNextTaskTime()
				- System.currentTimeMillis() + 500L;
		if (remaining < 1000L || remaining > (service.alertSeconds + 1) * 1000L) {
			service.touchHelper.dismiss();
			service.stopSelf();
		}
		// This sets a view, so it must run on the main thread.
		service.switcher.setText(Long.toString(remaining / 1000L));
	}

	void onTick() {
		updateCountdown(this);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		store = new TaskStore(this);
		alertSeconds = ConfigStore.getAlertBeforeExecuteSeconds(this);
		touchHelper = new FloatingWindow(this);

		floatingWidget = new CustomDialogView(this);

		TextView tv0 = new TextView(this);
		tv0.setGravity(Gravity.CENTER);
		tv0.setTextSize(DensityUtil.dipToPx(this, 30.0F));
		tv0.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		tv0.setTextColor(getResources().getColor(2131230725));

		TextView tv1 = new TextView(this);
		tv1.setGravity(Gravity.CENTER);
		tv1.setTextSize(DensityUtil.dipToPx(this, 30.0F));
		tv1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		tv1.setTextColor(getResources().getColor(2131230725));

		Animation in = AnimationUtils.loadAnimation(this,
				2130968577);
		Animation out = AnimationUtils.loadAnimation(this,
				2130968578);

		// TextSwitcher alternates between exactly two child views, which is why two identical
		// TextViews are added.
		switcher = new TextSwitcher(this);
		switcher.addView(tv0);
		switcher.addView(tv1);
		switcher.setInAnimation(in);
		switcher.setOutAnimation(out);

		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		switcher.setLayoutParams(layoutParams);

		floatingWidget.setBody(switcher);
		floatingWidget.setTitle(getString(2131296351) + store.getNextTaskName());
		floatingWidget.setOkButton(getString(2131296349), dismissListener);
		floatingWidget.setCancelButton(getString(2131296350), skipListener);

		touchHelper.show(floatingWidget, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);

		if (timer != null) {
			timer.cancel();
			timer.purge();
			timer = null;
		}
		if (timerTask != null) {
			timerTask.cancel();
			timerTask = null;
		}
		timer = new Timer();
		timerTask = new AlertTickTask(this);
		handler.sendEmptyMessage(1);
		// Zeroing the milliseconds and adding one second puts the first tick on the next whole
		// second, with each later tick one second after it.
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.MILLISECOND, 0);
		calendar.add(Calendar.SECOND, 1);
		timer.scheduleAtFixedRate(timerTask, calendar.getTime(), 1000L);

		super.onCreate();
	}

	@Override
	public void onDestroy() {
		if (timer != null) {
			timer.cancel();
			timer.purge();
			timer = null;
		}
		if (timerTask != null) {
			timerTask.cancel();
			timerTask = null;
		}
		super.onDestroy();
		TaskTimer.release(AlertBeforeExecuteService.class.getName(), 2);
	}

	final Handler handler = new AlertHandler(this);

	View.OnClickListener dismissListener = new AlertDismissClickListener(this);
	View.OnClickListener skipListener = new AlertSkipClickListener(this);

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		long remaining = store.getNextTaskTime()
				- System.currentTimeMillis() + 500;
		// A start that arrives when the next task is under one second away or beyond the window
		// stops the service right away.
		if (remaining < 1000 || remaining > 1000L * (alertSeconds + 1)) {
			stopSelf();
		}
		return super.onStartCommand(intent, flags, startId);
	}
}
