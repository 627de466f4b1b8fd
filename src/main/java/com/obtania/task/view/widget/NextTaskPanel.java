/*
 * Panel with an analog clock and a countdown to TaskStore's next task, redrawn once per second.
 * start() discards any running timer, posts an immediate tick, and schedules TickTask on a fresh
 * Timer starting at the next whole second. Each TickTask run posts message 1 to TickHandler, which
 * updates the clock, calls refresh() and invalidates the panel. start() and stop() may each be
 * called repeatedly.
 */
package com.obtania.task.view.widget;

import android.content.Context;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtania.task.store.TaskStore;
import com.obtania.timedo.R;
import com.obtania.widget.SuperAnalogClock;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

public class NextTaskPanel extends LinearLayout
{
	SuperAnalogClock clock;
	private TextView label;
	private LinearLayout countdownBox;
	/**
	 * Despite their names, daysValue and daysUnit hold the larger unit shown, and hoursValue and
	 * hoursUnit hold the smaller one. The pair may be days/hours, hours/minutes, minutes/seconds,
	 * or seconds alone.
	 */
	private TextView daysValue;
	private TextView daysUnit;
	private TextView hoursValue;
	private TextView hoursUnit;
	private Context context;
	private Timer timer;
	private TimerTask timerTask;
	
	/**
	 * A Handler built with no arguments binds to the looper of the thread that constructs the
	 * panel. The panel must therefore be created on a looper thread, such as the UI thread, for
	 * ticks to reach the views.
	 */
	final Handler handler = new TickHandler (this);
	
	public NextTaskPanel (Context context)
	{
		this (context, null);
	}

	public NextTaskPanel (Context context, AttributeSet attrs)
	{
		super (context, attrs);
		this.context = context;
		final LayoutInflater inflater = LayoutInflater.from (context);
		inflater.inflate (R.layout.next_task_panel, this, true);
		clock = (SuperAnalogClock) findViewById (R.id.clock);
		label = (TextView) findViewById (R.id.label);
		countdownBox = (LinearLayout) findViewById (R.id.countdown_box);
		daysValue = (TextView) findViewById (R.id.remaining_days);
		daysUnit = (TextView) findViewById (R.id.days_label);
		hoursValue = (TextView) findViewById (R.id.remaining_hours);
		hoursUnit = (TextView) findViewById (R.id.hours_label);
	}

	public final void start ()
	{
		if (timer != null)
		{
			timer.cancel ();
			timer.purge ();
			timer = null;
		}
		if (timerTask != null)
		{
			timerTask.cancel ();
			timerTask = null;
		}
		
		timer = new Timer ();
		timerTask = new TickTask (this);
		// This immediate message paints the current time without waiting up to a second for the
		// first timer run.
		handler.sendEmptyMessage (1);
		// Aligns runs to whole seconds: at 10:00:05.730 the first run is at 10:00:06.000, and then
		// every 1000 ms after that.
		final Calendar calendar = Calendar.getInstance ();
		calendar.set (Calendar.MILLISECOND, 0);
		calendar.add (Calendar.SECOND, 1);
		timer.scheduleAtFixedRate (timerTask, calendar.getTime (), 1000);
	}
	
	public final void stop ()
	{
		if (timer != null)
		{
			timer.cancel ();
			timer.purge ();
			timer = null;
		}
		if (timerTask != null)
		{
			timerTask.cancel ();
			timerTask = null;
		}
	}
	
	public final void refresh ()
	{
		// A nextTaskTime of 0 means no task is planned.
		if (TaskStore.nextTaskTime == 0)
		{
			label.setText (R.string.next_unplanned);
			countdownBox.setVisibility (GONE);
		}
		else
		{
			long remaining = TaskStore.nextTaskTime - System.currentTimeMillis ();
			// Adding 500 rounds to the nearest second: 59,600 ms left becomes 60,100 and shows 1
			// minute 0 seconds instead of 59 seconds. A time already past shows 0 seconds.
			remaining += 500;
			if (remaining < 0)
				remaining = 0;
			// Only whole days are compared, so 33 days left hides the countdown while 32 days 23
			// hours still shows it.
			if (remaining / DateUtils.DAY_IN_MILLIS > 32) // 计划时间超过32天
			{
				label.setText (R.string.next_unplanned_too_far);
				countdownBox.setVisibility (GONE);
			}
			else
			{
				label.setText (new StringBuilder (context.getString (R.string.next_planned)).append (TaskStore.nextTaskName).append (":").toString ());
				countdownBox.setVisibility (VISIBLE);
				// Each branch needs strictly more than its unit. Exactly one day left therefore
				// falls to the hours branch and shows 24 hours, while 26.5 hours shows 1 day 2
				// hours.
				if (remaining > DateUtils.DAY_IN_MILLIS)
				{
					daysValue.setText (Long.toString (remaining / DateUtils.DAY_IN_MILLIS));
					daysUnit.setText (R.string.days_unit);

					long hours = (remaining % DateUtils.DAY_IN_MILLIS) / DateUtils.HOUR_IN_MILLIS;
					if (hours != 0)
					{
						hoursValue.setText (Long.toString (hours));
						hoursUnit.setText (R.string.hours_unit);
					}
					else
					{
						hoursValue.setText ("");
						hoursUnit.setText ("");
					}
				}
				else if (remaining > DateUtils.HOUR_IN_MILLIS)
				{
					daysValue.setText (Long.toString (remaining / DateUtils.HOUR_IN_MILLIS));
					daysUnit.setText (R.string.hours_unit);

					long minutes = (remaining % DateUtils.HOUR_IN_MILLIS) / DateUtils.MINUTE_IN_MILLIS;
					if (minutes != 0)
					{
						hoursValue.setText (Long.toString (minutes));
						hoursUnit.setText (R.string.minutes_unit);
					}
					else
					{
						hoursValue.setText ("");
						hoursUnit.setText ("");
					}
				}
				else if (remaining > DateUtils.MINUTE_IN_MILLIS)
				{
					daysValue.setText (Long.toString (remaining / DateUtils.MINUTE_IN_MILLIS));
					daysUnit.setText (R.string.minutes_unit);

					long seconds = (remaining % DateUtils.MINUTE_IN_MILLIS) / DateUtils.SECOND_IN_MILLIS;
					hoursValue.setText (Long.toString (seconds));
					hoursUnit.setText (R.string.seconds_unit);
				}
				else
				{
					daysValue.setText (Long.toString (remaining / DateUtils.SECOND_IN_MILLIS));
					daysUnit.setText (R.string.seconds_unit);
					hoursValue.setText ("");
					hoursUnit.setText ("");
				}
			}
		}
	}
}
