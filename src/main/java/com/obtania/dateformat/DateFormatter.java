/*
 * Formats times as text for display. formatRelativeTime gives a day part followed by a clock part.
 * formatTimestamp gives a full date and time whose order depends on whether the locale is English.
 */
package com.obtania.dateformat;

import android.content.Context;

import com.obtania.scheduler.LocaleHelper;
import com.obtania.timedo.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class DateFormatter {
	public static String formatRelativeTime(Context context, Date time) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Calendar now = Calendar.getInstance();
		Calendar tomorrow = Calendar.getInstance();
		// The Calendar is lenient by default, so on a month's last day this rolls into the next
		// month.
		tomorrow.set(Calendar.DAY_OF_MONTH,
				tomorrow.get(Calendar.DAY_OF_MONTH) + 1);
		Calendar cale = Calendar.getInstance();
		cale.setTime(time);
		String startTimeStr = "";
		// Only future times get the today or tomorrow words; a time equal to or before now falls
		// to the full date.
		if (now.before(cale)) {
			if (sdf.format(now.getTime()).equals(sdf.format(cale.getTime())))
				startTimeStr = startTimeStr
						+ context.getString(R.string.date_today);
			else if (sdf.format(tomorrow.getTime()).equals(
					sdf.format(cale.getTime())))
				startTimeStr = startTimeStr
						+ context.getString(R.string.date_tomorrow);
			else {
				// A future date in the current year drops the year, giving "MM-dd".
				if (cale.get(Calendar.YEAR) == now.get(Calendar.YEAR))
					startTimeStr = startTimeStr
							+ new SimpleDateFormat("MM-dd").format(time);
				else
					startTimeStr = startTimeStr
							+ new SimpleDateFormat("yyyy-MM-dd").format(time);
			}
		} else {
			startTimeStr = startTimeStr
					+ new SimpleDateFormat("yyyy-MM-dd").format(time);
		}
		startTimeStr = startTimeStr + " ";
		// Seconds show only when non-zero: 08:30:00 gives "08:30", while 08:30:15 gives
		// "08:30:15".
		if (cale.get(Calendar.SECOND) == 0)
			startTimeStr = startTimeStr
					+ new SimpleDateFormat("HH:mm").format(time);
		else {
			startTimeStr = startTimeStr
					+ new SimpleDateFormat("HH:mm:ss").format(time);
		}
		return startTimeStr;
	}

	public static String formatTimestamp(Context context, Date date) {
		// English locales get month/day/year; all others get year-month-day, both with seconds.
		if (LocaleHelper.isEnglishLocale(context))
			return new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(date);

		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
	}
}
