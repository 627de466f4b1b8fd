/*
 * Finds the next time whose minute appears in the cycle details, with seconds zeroed. Past the
 * task's start, the search begins at the given moment's date, hour and minute, otherwise at the
 * start time; it then steps one minute at a time until a listed minute lies strictly after the
 * moment.
 */
package com.obtania.task.schedule;

import android.util.Log;

import com.obtania.task.model.Task;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class SpecificMinutes extends TimeCalculator {

	public SpecificMinutes(Task task) {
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
		// find minute duration
		Date firstTime = new Date(task.getTime());
		if (time.after(firstTime)) {
			// Setting day 1 first keeps a day such as 31 from rolling into the next month while
			// year and month change.
			firstTime.setDate(1);
			firstTime.setYear(time.getYear());
			firstTime.setMonth(time.getMonth());
			firstTime.setDate(time.getDate());
			firstTime.setHours(time.getHours());
			firstTime.setMinutes(time.getMinutes());
		}
		firstTime.setSeconds(0);

		Calendar calendar = Calendar.getInstance();
		calendar.setTime(firstTime);
		calendar.set(Calendar.MILLISECOND, 0);
		int minute = calendar.get(Calendar.MINUTE);
		ArrayList<String> minutesArray = task.getCircleDetails();
		int maxTry = 0;
		// 61 tries cover an hour plus the starting minute; details match only as Integer.toString
		// writes them, e.g. "5" but not "05".
		while (maxTry < 61) {
			if (minutesArray.contains(Integer.toString(minute))
					&& calendar.getTimeInMillis() > time.getTime()) {
				return calendar.getTimeInMillis();
			}
			calendar.setTimeInMillis(calendar.getTimeInMillis() + 60 * 1000);
			minute = calendar.get(Calendar.MINUTE);
			maxTry++;
		}
		if (maxTry == 61) {
			Log.e("day", "error");
		}
		return 0;
	}

}
