/*
 * Finds the next date whose weekday appears in the cycle details, at the start time's time of day
 * with seconds zeroed. Past the task's start, the search begins on the given moment's date; it
 * then steps one calendar day at a time until a listed weekday lies strictly after the moment.
 */
package com.obtania.task.schedule;

import android.util.Log;

import com.obtania.task.model.Task;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class SpecificWeekdays extends TimeCalculator {

	public SpecificWeekdays(Task task) {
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
		// find day duration
		Date firstTime = new Date(task.getTime());
		if (time.after(firstTime)) {
			// Setting day 1 first keeps a day such as 31 from rolling into the next month while
			// year and month change.
			firstTime.setDate(1);
			firstTime.setYear(time.getYear());
			firstTime.setMonth(time.getMonth());
			firstTime.setDate(time.getDate());
		}
		firstTime.setSeconds(0);

		Calendar calendar = Calendar.getInstance();
		calendar.setTime(firstTime);
		calendar.set(Calendar.MILLISECOND, 0);
		// Calendar numbers weekdays 1 (Sunday) to 7 (Saturday); details number them as WeekCycle
		// saves them, 1 (Monday) to 7 (Sunday).
		int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
		weekDay = weekDay == 1 ? 7 : weekDay - 1;
		ArrayList<String> daysArray = task.getCircleDetails();
		int maxTry = 0;
		// Eight tries cover the starting day and a full week after it, so any listed value from 1
		// to 7 is found; e.g. a Sunday start with only "3" listed matches Wednesday after three
		// steps, and otherwise 0 is returned.
		while (maxTry < 8) {
			if (daysArray.contains(Integer.toString(weekDay))
					&& calendar.getTimeInMillis() > time.getTime()) {
				return calendar.getTimeInMillis();
			}
			calendar.add(Calendar.DAY_OF_MONTH, 1);
			weekDay = calendar.get(Calendar.DAY_OF_WEEK);
			weekDay = weekDay == 1 ? 7 : weekDay - 1;
			maxTry++;
		}
		if (maxTry == 8) {
			Log.e("week", "error");
		}
		return 0;
	}

}
