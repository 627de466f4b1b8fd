/*
 * Finds the next time whose hour of day appears in the cycle details, keeping the start time's
 * minute with seconds zeroed. Past the start, the search begins at the given moment's date and
 * hour; it then steps one hour at a time until a listed hour lies strictly after the moment.
 */
package com.obtania.task.schedule;

import android.util.Log;

import com.obtania.task.model.Task;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class SpecificHours extends TimeCalculator {

	public SpecificHours(Task task) {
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
		// find hour duration
		Date firstTime = new Date(task.getTime());
		if (time.after(firstTime)) {
			// Setting day 1 first keeps a day such as 31 from rolling into the next month while
			// year and month change.
			firstTime.setDate(1);
			firstTime.setYear(time.getYear());
			firstTime.setMonth(time.getMonth());
			firstTime.setDate(time.getDate());
			firstTime.setHours(time.getHours());
		}
		firstTime.setSeconds(0);

		Calendar calendar = Calendar.getInstance();
		calendar.setTime(firstTime);
		calendar.set(Calendar.MILLISECOND, 0);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		ArrayList<String> hoursArray = task.getCircleDetails();
		int maxTry = 0;
		// Details match only in Integer.toString form, e.g. "7" but not "07"; 25 tries span a day
		// plus the starting hour, after which 0 is returned.
		while (maxTry < 25) {
			if (hoursArray.contains(Integer.toString(hour))
					&& calendar.getTimeInMillis() > time.getTime()) {
				return calendar.getTimeInMillis();
			}
			calendar.setTimeInMillis(calendar.getTimeInMillis() + 60 * 60 * 1000);
			hour = calendar.get(Calendar.HOUR_OF_DAY);
			maxTry++;
		}
		if (maxTry == 25) {
			Log.e("day", "error");
		}
		return 0;
	}

}
