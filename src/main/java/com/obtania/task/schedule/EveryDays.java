/*
 * Computes the next run of a task repeating every N calendar days, N being the first cycle detail.
 * It starts from the task's start time, or from its stored next time when that is nonzero and
 * already past, and adds N days until the result lies strictly after the given moment; nextTime
 * supplies the current time with milliseconds cleared.
 */
package com.obtania.task.schedule;

import android.util.Log;

import com.obtania.task.model.Task;

import java.util.Calendar;
import java.util.Date;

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
		if (task.getNextTime() != 0 && task.getNextTime() < curTime) {
			firstTime = new Date(task.getNextTime());
		}
		int duration = Integer.parseInt(task.getCircleDetails().get(0));
		int maxTry = 0;
		while (maxTry < Integer.MAX_VALUE) {
			if (firstTime.getTime() > curTime) {
				return firstTime.getTime();
			}
			// Calendar days, not 24-hour steps, keep the time of day across a daylight-saving change.
			Calendar next = Calendar.getInstance();
			next.setTime(firstTime);
			next.add(Calendar.DAY_OF_MONTH, duration);
			firstTime = next.getTime();
			maxTry++;
		}
		if (maxTry == Integer.MAX_VALUE) {
			Log.e("everyday", "error");
		}
		// Reached only when the loop runs out of tries, as happens when N is zero or negative.
		return 0;
	}

}
