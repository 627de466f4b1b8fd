package com.obtania.task.schedule;

import android.util.Log;

import com.obtania.task.model.Task;

import java.util.Calendar;
import java.util.Date;

/**
 * Repeats every N days, counted from the task's start time.
 */
public final class EveryDays extends TimeCalculator {

	public EveryDays(Task task) {
		super(task);
	}

	@Override
	public final long nextTime() {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.MILLISECOND, 0);
		return nextTimeAfter(calendar.getTime());
	}

	@Override
	public final long nextTimeAfter(Date time) {
		long curTime = time.getTime();
		// find day duration
		Date firstTime = new Date(task.getTime());
		// A stored next time that is already in the past is a closer starting point than the
		// original start time.
		if (task.getNextTime() != 0 && task.getNextTime() < curTime) {
			firstTime = new Date(task.getNextTime());
		}
		// N is the first circle detail. A value of 0 or less never moves past curTime, so the loop
		// runs out and returns 0.
		int duration = Integer.parseInt(task.getCircleDetails().get(0));
		int maxTry = 0;
		while (maxTry < Integer.MAX_VALUE) {
			if (firstTime.getTime() > curTime) {
				return firstTime.getTime();
			}
			// The long literals keep the product in long, e.g. 3 days gives 259,200,000 ms.
			firstTime.setTime(firstTime.getTime() + duration * 24l * 60l * 60l
					* 1000l);
			maxTry++;
		}
		if (maxTry == Integer.MAX_VALUE) {
			Log.e("everyday", "error");
		}
		return 0;
	}

}
