/*
 * nextTime returns the current time plus N seconds, N being the first cycle detail, e.g. N=90
 * gives now plus 90,000 ms; nextTimeAfter always returns 0.
 */
package com.obtania.task.schedule;

import com.obtania.task.model.Task;

import java.util.Calendar;
import java.util.Date;

public final class RelativeSeconds extends TimeCalculator {

	public RelativeSeconds(Task task) {
		super(task);
	}

	@Override
	public final long nextTime() {
		int seconds = Integer.parseInt(this.task.getCircleDetails().get(0));
		return Calendar.getInstance().getTimeInMillis() + seconds * 1000L;
	}

	@Override
	public final long nextTimeAfter(Date time) {
		return 0;
	}

}
