/*
 * Checks the English text that ScheduleDescriber.describe builds from a schedule type, its details
 * string and a start time, using US English resources.
 */
package com.obtania.task.util;

import static org.junit.Assert.assertEquals;

import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import android.content.Context;

@RunWith(RobolectricTestRunner.class)
public class ScheduleDescriberTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	@Config(qualifiers = "en-rUS")
	public void describesEachScheduleType() {
		assertEquals("Weekly: Mon Sun", ScheduleDescriber.describe(context, "WEEK", "[1, 7]", 0));
		assertEquals("Every 3 hours", ScheduleDescriber.describe(context, "EVERYHOUR", "[3]", 0));
		// EVERYDAY details without brackets are read the same as "[10]".
		assertEquals("Every 10 days", ScheduleDescriber.describe(context, "EVERYDAY", "10", 0));
		assertEquals("Countdown 90 seconds", ScheduleDescriber.describe(context, "COUNTDOWN", "[90]", 0));
		assertEquals("Monthly on chosen days", ScheduleDescriber.describe(context, "MONTH", "[1]", 0));
		TimeZone zone = TimeZone.getDefault();
		// ONCE prints its start time, so the zone is pinned to UTC and put back in finally.
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
		try {
			// 86,400,000 ms is one day after the epoch, so it prints as 01/02/1970 00:00 in UTC.
			assertEquals("Once 01/02/1970 00:00", ScheduleDescriber.describe(context, "ONCE", null, 86400000L));
		} finally {
			TimeZone.setDefault(zone);
		}
		// A null type gives an empty string whatever the details.
		assertEquals("", ScheduleDescriber.describe(context, null, "[1]", 0));
	}
}
