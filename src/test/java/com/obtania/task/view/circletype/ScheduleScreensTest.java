/*
 * Drives the schedule-type list (CycleType) under Robolectric. Each test opens the list and clicks
 * a row. It then builds the detail activity from the intent the list started for a result,
 * confirms it, and hands the result back so the list can finish. Outcomes are read from the
 * SHARE_PRE_TITLE preferences, where the type and its details are stored as one string each;
 * saved() joins the two for comparison. The cycleType and detailIntent fields carry the list
 * screen and its pending request from pick() to confirm() and choose(), so pick() has to run
 * before either of them.
 */
package com.obtania.task.view.circletype;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.obtania.task.view.circledetails.DayCycle;
import com.obtania.task.view.circledetails.EveryCycle;
import com.obtania.task.view.circledetails.HourCycle;
import com.obtania.task.view.circledetails.MonthCycle;
import com.obtania.task.view.circledetails.WeekCycle;
import com.obtania.timedo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScheduleScreensTest {
	private final Context app = RuntimeEnvironment.getApplication();
	/**
	 * Opened by name from the application context, so the test reads the same store the schedule
	 * screens write during each pick and confirm.
	 */
	private final SharedPreferences title = app.getSharedPreferences("SHARE_PRE_TITLE", 0);
	private CycleType cycleType;
	private Intent detailIntent;

	/**
	 * Builds a fresh row view from the adapter instead of using a laid-out child, and passes the
	 * position again as the row id; no layout pass is needed for the click.
	 */
	private static void clickItem(ListView list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	/** Opens the schedule list as the editor's schedule row does and picks a type. */
	private Activity pick(int position, Class<? extends Activity> expected) {
		// A new list is built on every call, so a second pick of the same type shows what the
		// previous confirm saved.
		cycleType = Robolectric.buildActivity(CycleType.class, new Intent(app, CycleType.class)).setup().get();
		clickItem((ListView) cycleType.findViewById(R.id.lstTypes), position);
		// The list starts its detail screen for a result; checking the component fails the test at
		// once if a row leads to a different screen.
		IntentForResult next = shadowOf(cycleType).getNextStartedActivityForResult();
		assertEquals(expected.getName(), next.intent.getComponent().getClassName());
		// Kept so that confirm() answers the same request the list is waiting on.
		detailIntent = next.intent;
		return Robolectric.buildActivity(expected, next.intent).setup().get();
	}

	/** Confirms a detail screen and hands its result to the schedule list. */
	private void confirm(Activity details) {
		details.findViewById(R.id.btnok).performClick();
		// Robolectric does not deliver a finished activity's result to its caller on its own, so
		// the detail screen's result code is passed to the list by hand. The data is null, so the
		// tests check saved values in preferences, not in an intent.
		shadowOf(cycleType).receiveResult(detailIntent, shadowOf(details).getResultCode(), null);
	}

	private String saved() {
		// Joins type and details with a space; a missing key prints as "null", so nothing saved
		// yet reads "null null".
		return title.getString("SHARE_PRE_CIRCLETYPE", null) + " " + title.getString("SHARE_PRE_CIRCLEDETAILS", null);
	}

	/** Leaves only the given rows checked, then confirms. */
	private void choose(Activity details, int... rows) {
		ListView list = details.findViewById(R.id.lstSelection);
		// Unchecks every row first, because list screens open either with all rows checked (seven
		// for week, 31 for month, 60 for hour) or with the saved choice.
		for (int i = 0; i < list.getCount(); i++) {
			list.setItemChecked(i, false);
		}
		for (int row : rows) {
			list.setItemChecked(row, true);
		}
		confirm(details);
		// The list finishing with RESULT_OK is the outcome the caller of the schedule list sees
		// once a detail screen is accepted.
		assertTrue(cycleType.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(cycleType).getResultCode());
	}

	@Test
	public void onceAndIntervalSchedules() {
		// The once row saves this stored time as its details, as the first assertion shows.
		title.edit().putString("SHARE_PRE_TIME", "1700000000000").commit();
		cycleType = Robolectric.buildActivity(CycleType.class, new Intent(app, CycleType.class)).setup().get();
		// Position 1 is the once row: it sets RESULT_OK at once and starts no detail screen.
		clickItem((ListView) cycleType.findViewById(R.id.lstTypes), 1);
		assertEquals(Activity.RESULT_OK, shadowOf(cycleType).getResultCode());
		assertEquals("ONCE 1700000000000", saved());

		String[] types = {"COUNTDOWN", "EVERYDAY", "EVERYHOUR", "EVERYMINUTE", "EVERYSECOND"};
		// List positions for the types above, in the same order. The value saved is i + 2; for
		// example, EVERYHOUR at index 2 saves 4 and EVERYSECOND at index 4 saves 6.
		int[] positions = {0, 3, 4, 5, 6};
		for (int i = 0; i < types.length; i++) {
			Activity every = pick(positions[i], EveryCycle.class);
			EditText value = every.findViewById(R.id.edtvalue);
			if (i == 0) {
				// one confirm listener checks every interval screen
				value.setText("ten");
				every.findViewById(R.id.btnok).performClick();
				assertEquals(app.getString(R.string.msg_must_number), ShadowToast.getTextOfLatestToast());
				value.setText("0");
				every.findViewById(R.id.btnok).performClick();
				assertEquals(app.getString(R.string.msg_must_over_null), ShadowToast.getTextOfLatestToast());
				// Both refusals leave the screen open, so the same activity takes the valid value
				// below.
				assertFalse(every.isFinishing());
			}
			value.setText("" + (i + 2));
			confirm(every);
			assertEquals(types[i] + " " + (i + 2), saved());
			assertTrue(cycleType.isFinishing());
		}
		// the same type shows the saved value again; an empty value keeps the default of 10
		Activity every = pick(6, EveryCycle.class);
		EditText value = every.findViewById(R.id.edtvalue);
		// 6 is what the EVERYSECOND pass (index 4, 4 + 2) saved, shown again when the same type is
		// picked.
		assertEquals("6", value.getText().toString());
		value.setText("");
		confirm(every);
		assertEquals("EVERYSECOND 10", saved());
	}

	@Test
	public void listSchedulesSaveTheirChoicesAndShowThemAgain() {
		Activity week = pick(2, WeekCycle.class);
		// Week opens with all seven days checked.
		assertEquals(7, ((ListView) week.findViewById(R.id.lstSelection)).getCheckedItemCount());
		choose(week, 0, 2);
		// Rows 0 and 2 are stored one-based as days 1 and 3.
		assertEquals("WEEK [1, 3]", saved());

		Activity month = pick(7, MonthCycle.class);
		ListView days = month.findViewById(R.id.lstSelection);
		assertEquals(31, days.getCount());
		assertEquals(31, days.getCheckedItemCount());
		choose(month, 0, 14, 30);
		// Month rows are also stored one-based: rows 0, 14 and 30 become 1, 15 and 31.
		assertEquals("MONTH [1, 15, 31]", saved());
		days = pick(7, MonthCycle.class).findViewById(R.id.lstSelection);
		// The reopened month screen checks exactly the saved three rows, not all 31.
		assertEquals(3, days.getCheckedItemCount());
		assertTrue(days.isItemChecked(0) && days.isItemChecked(14) && days.isItemChecked(30));

		choose(pick(8, DayCycle.class), 0, 13);
		// Day rows are stored as their zero-based positions, unlike week and month.
		assertEquals("DAY [0, 13]", saved());

		Activity hour = pick(9, HourCycle.class);
		ListView minutes = hour.findViewById(R.id.lstSelection);
		assertEquals(60, minutes.getCount());
		assertEquals(60, minutes.getCheckedItemCount());
		choose(hour, 0, 30, 59);
		// Hour rows are the minutes 0 to 59 and are stored unchanged.
		assertEquals("HOUR [0, 30, 59]", saved());
		minutes = pick(9, HourCycle.class).findViewById(R.id.lstSelection);
		assertEquals(3, minutes.getCheckedItemCount());
		assertTrue(minutes.isItemChecked(0) && minutes.isItemChecked(30) && minutes.isItemChecked(59));
		// the list reopens with the saved type checked
		assertEquals(9, ((ListView) cycleType.findViewById(R.id.lstTypes)).getCheckedItemPosition());

		// an empty choice is refused and nothing is saved
		Activity empty = pick(9, HourCycle.class);
		// The second title button leaves no row checked, so the following OK has nothing to save.
		empty.findViewById(R.id.titlebar_right_button_2).performClick();
		empty.findViewById(R.id.btnok).performClick();
		assertEquals(app.getString(R.string.msg_before_save), ShadowToast.getTextOfLatestToast());
		assertFalse(empty.isFinishing());
		// The value from the previous save is left untouched.
		assertEquals("HOUR [0, 30, 59]", saved());
	}

	@Test
	public void helpDialogShowsTheScheduleIntroduction() {
		cycleType = Robolectric.buildActivity(CycleType.class, new Intent(app, CycleType.class)).setup().get();
		// The first title button opens the help dialog.
		cycleType.findViewById(R.id.titlebar_right_button_1).performClick();
		Dialog help = ShadowDialog.getLatestDialog();
		assertTrue(help.isShowing());
		assertEquals(app.getString(R.string.title_cycletype_help),
				((TextView) help.findViewById(R.id.dialog_title)).getText().toString());
		// The page is the first child of the dialog body.
		WebView page = (WebView) ((LinearLayout) help.findViewById(R.id.dialog_body)).getChildAt(0);
		assertEquals("file:///android_asset/introductions_cycletype.html", shadowOf(page).getLastLoadedUrl());
		help.findViewById(R.id.button_ok).performClick();
		assertFalse(help.isShowing());
	}
}
