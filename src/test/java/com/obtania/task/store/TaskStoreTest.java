/*
 * Tests TaskStore on the Robolectric application. Each test inserts group rows through group(),
 * which sets a schedule type, its details string and a start time, and then checks what
 * computeNextTime, advanceTask, refreshNextTask and the read and delete calls return. Times are
 * cut to whole minutes by minuteStart, so expected values can be written as sums of MINUTE, HOUR
 * and DAY. at() turns a result into a Calendar in the default zone so its fields can be checked.
 * The daylight-saving test swaps the default zone and puts it back in finally, so later tests see
 * the original zone.
 */
package com.obtania.task.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.database.Cursor;

import com.obtania.provider.TaskProviderColumns;
import com.obtania.task.model.Task;

@RunWith(RobolectricTestRunner.class)
public class TaskStoreTest {
	/**
	 * All three are milliseconds, so DAY is 86,400,000.
	 */
	private static final long MINUTE = 60000L, HOUR = 60 * MINUTE, DAY = 24 * HOUR;
	private final TaskStore store = new TaskStore(RuntimeEnvironment.getApplication());

	/** A group row as TaskSettings saves it; returns its id. */
	private String group(String type, String details, long start) {
		// The -1, -1 at the end is what a group row gets; a step passes its group's id and its
		// order in these two places instead.
		Task task = new Task(null, TaskStore.groupName, start, 0, type, details, null, "", "true",
				type + " group", -1, -1);
		// insertTask returns the new row id as a long, while the store's lookups take ids as
		// strings.
		return Long.toString(store.insertTask(task));
	}

	private static long minuteStart(long time) {
		// For example, 125,000 minus 125,000 % 60,000 (which is 5,000) gives 120,000, the start of
		// that minute.
		return time - time % MINUTE;
	}

	private static Calendar at(long time) {
		// getInstance uses the default time zone, so the fields read from it follow
		// TimeZone.getDefault at the time of the call.
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(time);
		return c;
	}

	@Test
	public void nextRunOfEachScheduleType() {
		// now is read before any group is inserted, so it is a lower bound for times the store
		// takes from the clock.
		long now = System.currentTimeMillis();
		long start = minuteStart(now);

		long once = minuteStart(now + HOUR);
		// A ONCE group keeps its target time as decimal milliseconds in its details, and that
		// exact time comes back.
		assertEquals(once, store.computeNextTime(group("ONCE", Long.toString(once), once)));
		long countdown = store.computeNextTime(group("COUNTDOWN", "[90]", start));
		// The upper bound reads the clock after the call, because the countdown starts from
		// whatever moment the store reads during the call.
		assertTrue(countdown >= now + 90000 && countdown <= System.currentTimeMillis() + 90000);
		// a countdown of more than 24.8 days still lies ahead
		assertTrue(store.computeNextTime(group("COUNTDOWN", "[3000000]", start)) >= now + 3000000000L);
		// Two days from a start one day back gives start + DAY, the first run still ahead.
		assertEquals(start - DAY + 2 * DAY, store.computeNextTime(group("EVERYDAY", "[2]", start - DAY)));
		assertEquals(start - HOUR + 3 * HOUR, store.computeNextTime(group("EVERYHOUR", "[3]", start - HOUR)));
		// The first run at start - 7 + 5 minutes has passed, so the next is the second one: start
		// + 3 minutes.
		assertEquals(start - 7 * MINUTE + 10 * MINUTE,
				store.computeNextTime(group("EVERYMINUTE", "[5]", start - 7 * MINUTE)));
		// 3600 seconds is one hour, so a start ten minutes back gives start + 50 minutes.
		assertEquals(start - 10 * MINUTE + HOUR,
				store.computeNextTime(group("EVERYSECOND", "[3600]", start - 10 * MINUTE)));

		long month = store.computeNextTime(group("MONTH", "[15]", start));
		assertEquals(15, at(month).get(Calendar.DAY_OF_MONTH));
		assertTrue(month > now && month <= now + 31 * DAY);
		long day = store.computeNextTime(group("DAY", "[4, 16]", start));
		// The details list hours, so the run falls at 04:00 or 16:00 and within 12 hours.
		assertTrue(at(day).get(Calendar.HOUR_OF_DAY) % 12 == 4 && day > now && day <= now + 12 * HOUR);
		long hour = store.computeNextTime(group("HOUR", "[0, 30]", start));
		// Here the details list minutes within the hour, so the run is on :00 or :30 and within 30
		// minutes.
		assertTrue(at(hour).get(Calendar.MINUTE) % 30 == 0 && hour > now && hour <= now + 30 * MINUTE);

		// the earliest of them is the next task that the alarm is armed for
		assertTrue(store.refreshNextTask());
		// Only three candidates enter the min: HOUR is at most 30 minutes ahead, COUNTDOWN 90
		// seconds and EVERYMINUTE start + 3 minutes. The other groups are taken to be later.
		assertEquals(Math.min(Math.min(hour, countdown), start + 3 * MINUTE), store.getNextTaskTime());
	}

	@Test
	public void weekdaysCountFromMondayAsTheWeekPickerSavesThem() {
		long start = minuteStart(System.currentTimeMillis());
		for (int saved = 1; saved <= 7; saved++) {
			long next = store.computeNextTime(group("WEEK", "[" + saved + "]", start));
			// saved 1 is Monday and 7 Sunday; Calendar counts Sunday as 1
			assertEquals(saved % 7 + 1, at(next).get(Calendar.DAY_OF_WEEK));
		}
	}

	@Test
	public void aOnceGroupWhoseTimeHasPassedIsClosed() {
		long past = minuteStart(System.currentTimeMillis() - HOUR);
		String id = group("ONCE", Long.toString(past), past);
		// A result of 0 means no run lies ahead, and the group row is marked unavailable.
		assertEquals(0, store.computeNextTime(id));
		assertFalse(store.getTask(id).isAvailable());
		// With the only group closed there is nothing to arm, so no next id is kept.
		assertFalse(store.refreshNextTask());
		assertNull(store.getNextTaskId());
	}

	@Test
	public void groupAndStepsAreStoredReadRetimedAndDeleted() {
		// Starting an hour back makes start + 2 hours the first run still ahead.
		long start = minuteStart(System.currentTimeMillis()) - HOUR;
		String id = group("EVERYHOUR", "[2]", start);
		int father = Integer.parseInt(id);
		// Steps go in as order 2 and then order 1. The read below still gets "Wi-Fi 1" first, so
		// steps come back by order, not by insertion.
		for (int order = 2; order >= 1; order--) {
			Task step = new Task(null, "TASK_NAME_WIFI", 0, 0, "", "", "[true]", "x" + order, "true",
					"Wi-Fi " + order, father, order);
			store.insertTask(step);
		}
		Task read = store.getTask(id);
		assertEquals("EVERYHOUR", read.getCircleType());
		assertEquals("[2]", read.getCircleDetails().toString());
		// Only group rows are counted; the two step rows are not.
		assertEquals(1, store.getAllTasks().size());
		List<Task> steps = store.getTasksByFather(father);
		assertEquals(2, steps.size());
		assertEquals("Wi-Fi 1", steps.get(0).getDisplayName());
		assertEquals("[true]", steps.get(0).getParameters().toString());
		assertEquals("x1", steps.get(0).getExtraParameter());

		assertEquals(start + 2 * HOUR, store.computeNextTime(id));
		// a skip or a run moves it past the time it is given
		assertEquals(start + 4 * HOUR, store.advanceTask(id, start + 2 * HOUR));
		// advanceTask also writes the new next time to the row.
		assertEquals(start + 4 * HOUR, store.getTask(id).getNextTime());

		// The skip value is kept per group id apart from the table, so it has to be removed
		// separately.
		TaskStore.storeExceptionTime(RuntimeEnvironment.getApplication(), father, 5);
		assertTrue(store.deleteTask(id));
		// Deleting the group left its steps in place; deleteByFather removes them and returns how
		// many it deleted.
		assertEquals(2, store.deleteByFather(father));
		TaskStore.removeExceptionTime(RuntimeEnvironment.getApplication(), father);
		assertNull(store.getTask(id));
		assertEquals(0, store.getTasksByFather(father).size());
		assertEquals(0, TaskStore.getExceptionTime(RuntimeEnvironment.getApplication(), father));
	}

	@Test
	public void dailySchedulesKeepTheirHourAcrossADaylightSavingChange() {
		TimeZone zone = TimeZone.getDefault();
		TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
		try {
			// Friday 28 March 2025, 08:00; the clocks go forward early on Sunday 30 March
			Calendar start = Calendar.getInstance();
			// Calendar.set reads the fields in the Berlin zone set above.
			start.set(2025, Calendar.MARCH, 28, 8, 0, 0);
			start.set(Calendar.MILLISECOND, 0);
			// Friday 08:00 plus 25 hours is Saturday 09:00, since no clock change falls in that
			// span.
			long saturdayNine = start.getTimeInMillis() + DAY + HOUR;
			for (String[] schedule : new String[][] { { "EVERYDAY", "[1]" }, { "WEEK", "[7]" },
					{ "MONTH", "[30]" } }) {
				String id = group(schedule[0], schedule[1], start.getTimeInMillis());
				// Stepping a fixed 24 hours from Saturday 08:00 would land on Sunday at 09:00 once
				// the clocks go forward. Every schedule must instead give Sunday the 30th at 08:00
				// local time.
				Calendar next = at(store.advanceTask(id, saturdayNine));
				assertEquals(schedule[0], 30, next.get(Calendar.DAY_OF_MONTH));
				assertEquals(schedule[0], 8, next.get(Calendar.HOUR_OF_DAY));
			}
		} finally {
			TimeZone.setDefault(zone);
		}
	}

	@Test
	public void aCursorStillOpenWhenATaskIsSavedCanBeReadAgain() {
		long start = minuteStart(System.currentTimeMillis());
		group("EVERYHOUR", "[1]", start);
		// This cursor stays open over the provider while a second group is inserted and its next
		// time is written.
		Cursor open = RuntimeEnvironment.getApplication().getContentResolver()
				.query(TaskProviderColumns.CONTENT_URI, null, null, null, null);
		String id = group("EVERYHOUR", "[2]", start);
		store.computeNextTime(id);
		assertTrue(open.requery());
		// The requery sees both groups, including the one saved after the cursor was opened.
		assertEquals(2, open.getCount());
		open.close();
	}
}
