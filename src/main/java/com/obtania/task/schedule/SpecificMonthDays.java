/*
 * Finds the next date whose day of month appears in the cycle details, at the start time's time of
 * day with seconds zeroed. Past the task's start, the search begins on the given moment's date; it
 * then steps one calendar day at a time until a listed day lies strictly after the moment.
 */
package com.obtania.task.schedule;

import android.util.Log;

import com.obtania.task.model.Task;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class SpecificMonthDays extends TimeCalculator {

	public SpecificMonthDays(Task task) {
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
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		ArrayList<String> daysArray = task.getCircleDetails();
		int maxTry = 0;
		// 300 daily tries reach any day from 1 to 31 within a few months; a value such as "32"
		// never matches, so the loop ends, logs and returns 0.
		while (maxTry < 300) {
			if (daysArray.contains(Integer.toString(day))
					&& calendar.getTimeInMillis() > time.getTime()) {
				return calendar.getTimeInMillis();
			}
			// A calendar day, not 24 hours, keeps the time of day across a daylight-saving change.
			calendar.add(Calendar.DAY_OF_MONTH, 1);
			day = calendar.get(Calendar.DAY_OF_MONTH);
			maxTry++;
		}
		if (maxTry == 300) {
			Log.e("month", "error");
		}
		return 0;
	}

}
