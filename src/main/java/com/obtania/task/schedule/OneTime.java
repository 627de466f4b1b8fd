/*
 * Gives a single-run task its start time, with seconds zeroed, if that lies strictly after the
 * given moment, and 0 otherwise; nextTime passes the current time with milliseconds cleared.
 */
package com.obtania.task.schedule;

import com.obtania.task.model.Task;

import java.util.Calendar;
import java.util.Date;

public final class OneTime extends TimeCalculator {

	public OneTime(Task task) {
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
		// find nearest time duration
		Date firstTime = new Date(task.getTime());
		firstTime.setSeconds(0);
		if (firstTime.compareTo(time) > 0) {
			return firstTime.getTime();
		} else {
			return 0;
		}
	}

}
