/*
 * Builds a readable schedule summary from a task's repeat type and its details text, using
 * localized strings. For WEEK, each parsed detail entry is a weekday number. For the EVERY* and
 * COUNTDOWN types, the first entry is an interval placed between a prefix string and a unit
 * string. ONCE appends the time from offsetTime, formatted as a date, and an unknown or null type
 * yields an empty string.
 */
package com.obtania.task.util;

import android.content.Context;

import com.obtania.scheduler.LocaleHelper;
import com.obtania.task.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class ScheduleDescriber {

	public static final String describe(Context context, String circleType,
			String circleDetails, long offsetTime) {
		String description = "";
		// Recurring types need both values non-null; the ONCE branch below needs only circleType.
		if (circleType != null && circleDetails != null) {
			ArrayList<String> detailList = ListTextParser.parse(circleDetails);
			if (circleType.equals("WEEK")) {
				description += context.getString(R.string.cir_week);
				for (int i = 0; i < detailList.size(); i++) {
					// Each entry must be an integer string or parseInt throws
					// NumberFormatException. Values outside 1–7 add nothing, so entries "1" and
					// "3" give the week label followed by labels 1 and 3, separated by spaces.
					switch (Integer.parseInt(detailList.get(i))) {
					case 1:
						description += (" " + context.getString(R.string.cir_week_1));
						break;
					case 2:
						description += (" " + context.getString(R.string.cir_week_2));
						break;
					case 3:
						description += (" " + context.getString(R.string.cir_week_3));
						break;
					case 4:
						description += (" " + context.getString(R.string.cir_week_4));
						break;
					case 5:
						description += (" " + context.getString(R.string.cir_week_5));
						break;
					case 6:
						description += (" " + context.getString(R.string.cir_week_6));
						break;
					case 7:
						description += (" " + context.getString(R.string.cir_week_7));
						break;
					}
				}
			} else if (circleType.equals("MONTH"))
				description += context.getString(R.string.cir_month);
			else if (circleType.equals("HOUR"))
				description += context.getString(R.string.cir_hour);
			else if (circleType.equals("DAY"))
				description += context.getString(R.string.cir_day);
			else if (circleType.equals("EVERYDAY"))
				description += context.getString(R.string.cir_every)
						+ ListTextParser.parse(circleDetails).get(0)
						+ context.getString(R.string.cir_every_1);
			else if (circleType.equals("EVERYHOUR"))
				description += context.getString(R.string.cir_every)
						+ ListTextParser.parse(circleDetails).get(0)
						+ context.getString(R.string.cir_every_2);
			else if (circleType.equals("EVERYMINUTE"))
				description += context.getString(R.string.cir_every)
						+ ListTextParser.parse(circleDetails).get(0)
						+ context.getString(R.string.cir_every_3);
			else if (circleType.equals("EVERYSECOND"))
				description += context.getString(R.string.cir_every)
						+ ListTextParser.parse(circleDetails).get(0)
						+ context.getString(R.string.cir_every_4);
			else if (circleType.equals("COUNTDOWN"))
				description += context.getString(R.string.cir_countdown)+ ListTextParser.parse(circleDetails).get(0)
						+ context.getString(R.string.cir_every_4);
		}
		if (circleType != null && circleType.equals("ONCE")) {
			description += context.getString(R.string.sch_once);
			description += " ";
			// offsetTime is milliseconds since the epoch, formatted in the device's default time
			// zone.
			Date date=new Date(offsetTime);
			SimpleDateFormat dateFormat;
			// US locale gets a month-first pattern and other locales a year-first one, both with a
			// 24-hour clock.
			if(LocaleHelper.isUsLocale(context))
				dateFormat= new SimpleDateFormat ("MM/dd/yyyy HH:mm");
			else
				dateFormat= new SimpleDateFormat ("yyyy-MM-dd HH:mm");
			description+=dateFormat.format(date);			
		}
		return description;
	}
}
