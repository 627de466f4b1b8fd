/*
 * Robolectric tests that drive the main task list screen: the start from the splash screen, the
 * filters, the sorting, the row popup actions, the enable toggle, the countdown panel and the
 * sliding filter panel, plus the title bar demo. Before each test three groups are stored, with
 * one vibrate step under the countdown group. The static next-task fields are reset so that a
 * previous test's values cannot carry over. launch builds Main and idles the main looper so that
 * posted work settles, and titles, row and popup read and tap the list through the adapter and the
 * popup menu.
 */
package com.obtania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.obtania.alarm.AlarmReceiver;
import com.obtania.autostart.MyBootReceiver;
import com.obtania.demo.TitleBarDemo;
import com.obtania.scheduler.ConfigStore;
import com.obtania.scheduler.TaskGroupStore;
import com.obtania.scheduler.TaskSkipStore;
import com.obtania.service.RunTaskService;
import com.obtania.task.model.Task;
import com.obtania.task.store.TaskStore;
import com.obtania.task.view.TaskSettings;
import com.obtania.widget.SlidingLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	/**
	 * Times are in milliseconds.
	 */
	private static final long MINUTE = 60000L, HOUR = 60 * MINUTE;
	private final Context app = RuntimeEnvironment.getApplication();
	private final TaskStore store = new TaskStore(app);
	/**
	 * Rounded down to the whole minute: 125,000 ms becomes 120,000.
	 */
	private final long now = System.currentTimeMillis() / MINUTE * MINUTE;
	private String week, countdown, once;

	/** Three groups: every day in two hours, a ten-minute countdown, and a disabled one-off. */
	@Before
	public void groups() {
		// These statics outlive a single test in the same JVM, so they are cleared before the
		// groups are inserted.
		TaskStore.nextTaskId = null;
		TaskStore.nextTaskTime = 0L;
		TaskStore.nextTaskName = null;
		// Next times are the week group at now plus two hours, the countdown at now with detail
		// [600], and the disabled one-off at now plus one hour.
		week = group("WEEK", "[1,2,3,4,5,6,7]", now + 2 * HOUR, "true", "Week");
		countdown = group("COUNTDOWN", "[600]", now, "true", "Countdown");
		once = group("ONCE", Long.toString(now + HOUR), now + HOUR, "false", "Once");
		// The step's father id is the countdown group's id, and the delete test checks that the
		// step goes with the group.
		store.insertTask(new Task(null, "vibrate", 0, 0, null, null, "[1]", "", "true", "step", Integer.parseInt(countdown), 0));
	}

	private String group(String type, String details, long time, String available, String name) {
		// The new row id is returned as a string, the form the tests compare with store lookups
		// and intent extras.
		return Long.toString(store.insertTask(new Task(null, TaskStore.groupName, time, type, details, available, name)));
	}

	private Main launch() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		// Idling runs the work that Main posted during setup, so the list is filled before any
		// assertion.
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	private static List<String> titles(Main main) {
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < main.taskAdapter.getCount(); i++) {
			titles.add((String) main.taskAdapter.getItemAt(i).get("title"));
		}
		return titles;
	}

	private static View row(Main main, String title) {
		ListView list = (ListView) main.findViewById(R.id.task_list_view);
		int position = titles(main).indexOf(title);
		// getChildAt counts from the first visible row, so the adapter position is shifted by the
		// first visible position.
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	/** Taps a row, then the popup item with the given label. */
	private static void popup(Main main, String title, String label) {
		ListView list = (ListView) main.findViewById(R.id.task_list_view);
		int position = titles(main).indexOf(title);
		// performItemClick gets the row view, its position and its id, as a real tap would.
		list.performItemClick(row(main, title), position, list.getItemIdAtPosition(position));
		assertTrue(main.popupMenu.isShowing());
		View tracks = main.popupMenu.getContentView().findViewById(R.id.widget_quickaction_tracks);
		// Only touchable views in the tracks are searched, and a label that matches none of them
		// fails the test.
		for (View item : tracks.getTouchables()) {
			TextView text = (TextView) item.findViewById(R.id.widget_quickaction_title);
			if (text != null && label.equals(text.getText().toString())) {
				item.performClick();
				shadowOf(Looper.getMainLooper()).idle();
				return;
			}
		}
		throw new AssertionError("no popup item " + label);
	}

	@Test
	public void launchShowsGroupsNextTaskAndFilters() {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		// Two seconds of looper time let the splash screen's delayed start of Main run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Intent started = shadowOf(splash).getNextStartedActivity();
		assertEquals(Main.class.getName(), started.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		Main main = Robolectric.buildActivity(Main.class, started).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("Countdown", "Week", "Once"), titles(main));
		assertEquals(3, ((ListView) main.findViewById(R.id.task_list_view)).getChildCount());
		assertTrue(((TextView) main.findViewById(R.id.label)).getText().toString().contains("Countdown"));
		ListView filters = (ListView) main.findViewById(R.id.sort_list_view);
		// The five filters' counts (3), (2), (1), (1), (1) match the row lists that
		// filterByEachBuiltInGroup expects each filter to show.
		assertEquals(5, filters.getCount());
		String[] counts = { "(3)", "(2)", "(1)", "(1)", "(1)" };
		for (int i = 0; i < 5; i++) {
			assertTrue(((String) filters.getItemAtPosition(i)).endsWith(counts[i]));
		}
		// The app is not debuggable here, so no notice is expected;
		// startNoticesShowWhenTheirConditionsHold sets the flag to get one.
		assertNull("no notice for a release build", ShadowDialog.getLatestDialog());
		// the alarm is armed for the countdown at start
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		assertEquals(store.getTask(countdown).getNextTime(), alarms.getNextScheduledAlarm().triggerAtTime);
	}

	@Test
	public void startNoticesShowWhenTheirConditionsHold() {
		PackageManager pm = app.getPackageManager();
		// Marking the app debuggable and disabling the boot receiver set up the conditions for the
		// two notices expected below.
		shadowOf(pm).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.flags |= ApplicationInfo.FLAG_DEBUGGABLE;
		pm.setComponentEnabledSetting(new ComponentName(app, MyBootReceiver.class),
				PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
		launch();
		List<String> notices = new ArrayList<String>();
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			notices.add(((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
		}
		// CustomDialog shows itself when built, and the checkers show it again
		assertEquals(List.of(app.getString(R.string.watning_title), app.getString(R.string.auto_start_checker_without_root_title)), notices.stream().distinct().toList());
	}

	@Test
	public void filterByEachBuiltInGroup() {
		Main main = launch();
		ListView filters = (ListView) main.findViewById(R.id.sort_list_view);
		// Rows expected for filters 0 to 4, in list order.
		String[][] shown = { { "Countdown", "Week", "Once" }, { "Countdown", "Week" }, { "Once" }, { "Countdown" }, { "Once" } };
		for (int i = 0; i < 5; i++) {
			filters.performItemClick(filters.getAdapter().getView(i, null, filters), i, i);
			assertEquals(List.of(shown[i]), titles(main));
		}
		// a user group's label, asked for while a filter is on, leaves the filter's rows as they are
		int work = TaskGroupStore.addGroup(main, "Work", new ArrayList<String>(List.of(week)));
		assertEquals("Work", main.taskAdapter.getGroupLabel(work));
		// The title bar button opens the sort dialog, and picking type 0 while filter 4 is still
		// on must keep that filter's rows.
		main.findViewById(R.id.titlebar_right_button_1).performClick();
		ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
		choices.performItemClick(choices.getAdapter().getView(0, null, choices), 0, 0);
		assertEquals(List.of(shown[4]), titles(main));
	}

	@Test
	public void sortByEachTypeFromTheTitleBar() {
		Main main = launch();
		// Expected orders for sort types 0, 1 and 2.
		String[][] orders = { { "Countdown", "Week", "Once" }, { "Countdown", "Once", "Week" }, { "Week", "Countdown", "Once" } };
		// Going 2, 1, 0 makes each click change the sort type, and each choice is checked both in
		// ConfigStore and on screen.
		for (int which : new int[] { 2, 1, 0 }) {
			main.findViewById(R.id.titlebar_right_button_1).performClick();
			ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
			assertEquals(3, choices.getCount());
			choices.performItemClick(choices.getAdapter().getView(which, null, choices), which, which);
			assertEquals(which, ConfigStore.getSortType(main));
			assertEquals(List.of(orders[which]), titles(main));
		}
	}

	@Test
	public void editOpensTheGroupInTaskSettings() {
		Main main = launch();
		popup(main, "Week", app.getString(R.string.edit));
		Intent edit = shadowOf(main).getNextStartedActivity();
		assertEquals(TaskSettings.class.getName(), edit.getComponent().getClassName());
		// The edit intent must carry type 2 and the week group's id.
		assertEquals(2, edit.getIntExtra("com.obtania.extra.tasksettings.type", 0));
		assertEquals(week, edit.getStringExtra("com.obtania.extra.task.id"));
	}

	@Test
	public void deleteAsksThenRemovesGroupStepsAndAlarm() {
		Main main = launch();
		popup(main, "Countdown", app.getString(R.string.delete));
		// Delete only opens a confirm dialog, and the group stays stored until OK is pressed.
		assertNotNull("asks first", store.getTask(countdown));
		Dialog ask = ShadowDialog.getLatestDialog();
		assertTrue(((TextView) ask.findViewById(R.id.dialog_content)).getText().toString().contains("Countdown"));
		ask.findViewById(R.id.button_ok).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(store.getTask(countdown));
		assertTrue(store.getTasksByFather(Integer.parseInt(countdown)).isEmpty());
		assertEquals(List.of("Week", "Once"), titles(main));
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		// With the countdown gone, the alarm moves to the week group's next time.
		assertEquals(store.getTask(week).getNextTime(), alarms.getNextScheduledAlarm().triggerAtTime);
	}

	@Test
	public void runNowSendsTheGroupToAlarmReceiver() {
		Main main = launch();
		popup(main, "Week", app.getString(R.string.execute_now));
		// The first broadcast is the one the popup sent.
		Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
		assertEquals(AlarmReceiver.class.getName(), sent.getComponent().getClassName());
		assertTrue(sent.getBooleanExtra("forceRun", false));
		// AlarmReceiver hands this group, not the next due one, to the run service
		Intent run;
		// Started services are taken in turn until the run service appears, skipping any others
		// started along the way.
		do {
			run = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		} while (!run.getComponent().getClassName().equals(RunTaskService.class.getName()));
		assertEquals(week, run.getStringExtra("com.obtania.runtask.fatherId"));
		assertTrue(run.getBooleanExtra("com.obtania.runtask.forceRun", false));
	}

	@Test
	public void skipAndUnskipChangeTheNextRun() {
		Main main = launch();
		long next = store.getTask(week).getNextTime();
		popup(main, "Week", app.getString(R.string.task_done));
		assertTrue(TaskSkipStore.isTaskSkipped(app, week));
		// A skip moves the next run one day later, next plus 24 hours, both in the store and in
		// the adapter's row.
		assertEquals(next + 24 * HOUR, store.getTask(week).getNextTime());
		assertEquals(next + 24 * HOUR, main.taskAdapter.getItemAt(titles(main).indexOf("Week")).get("nextTime"));

		popup(main, "Week", app.getString(R.string.task_undone));
		assertFalse(TaskSkipStore.isTaskSkipped(app, week));
		// Unskipping restores the exact earlier time.
		assertEquals(next, store.getTask(week).getNextTime());
	}

	@Test
	public void rowToggleDisablesAndEnablesAGroup() {
		Main main = launch();
		row(main, "Week").findViewById(R.id.switchtb).performClick();
		assertFalse(store.getTask(week).isAvailable());
		// A disabled group's next time is 0.
		assertEquals(0L, store.getTask(week).getNextTime());
		// Idling lets the list redraw before the row is found again for the second tap.
		shadowOf(Looper.getMainLooper()).idle();
		row(main, "Week").findViewById(R.id.switchtb).performClick();
		assertTrue(store.getTask(week).isAvailable());
		// Enabling the group again sets a next time in the future.
		assertTrue(store.getTask(week).getNextTime() > System.currentTimeMillis());
	}

	@Test
	public void nextTaskPanelCountsDown() throws InterruptedException {
		Main main = launch();
		TextView minutes = (TextView) main.findViewById(R.id.remaining_days);
		TextView seconds = (TextView) main.findViewById(R.id.remaining_hours);
		// The two views are read as minutes and seconds: 9 and 58 give 598.
		long first = Long.parseLong(minutes.getText().toString()) * 60 + Long.parseLong(seconds.getText().toString());
		// The countdown is due ten minutes after the minute-rounded now, so at most 600 seconds
		// remain; the lower bound of 500 leaves a margin for the time the test takes.
		assertTrue(first > 500 && first <= 600);
		// The test waits real time rather than looper time; after 2.1 s the count must have
		// dropped by 2 to 5 seconds.
		Thread.sleep(2100);
		shadowOf(Looper.getMainLooper()).idle();
		long later = Long.parseLong(minutes.getText().toString()) * 60 + Long.parseLong(seconds.getText().toString());
		assertTrue(later <= first - 2 && later >= first - 5);
	}

	/** Drags across the task list: each step is {action, x, milliseconds since the drag began}. */
	private static int drag(Main main, int[]... steps) {
		ListView list = (ListView) main.findViewById(R.id.task_list_view);
		long start = SystemClock.uptimeMillis();
		for (int[] step : steps) {
			// The arguments are down time, event time, action, x, y and meta state, so every event
			// is at y 100 and only x and time change.
			MotionEvent event = MotionEvent.obtain(start, start + step[2], step[0], step[1], 100, 0);
			list.dispatchTouchEvent(event);
			event.recycle();
		}
		shadowOf(Looper.getMainLooper()).idle();
		View panel = ((SlidingLayout) main.findViewById(R.id.main_sliding_layout)).getChildAt(0);
		// The panel's left margin gives its state: 0 when open and minus its width when closed.
		return ((ViewGroup.MarginLayoutParams) panel.getLayoutParams()).leftMargin;
	}

	@Test
	public void filterPanelFollowsTheWayADragOnTheListEnds() {
		// AsyncTasks run at once on the calling thread, so work that a drag starts that way
		// finishes before the margin is read.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Main main = launch();
		SlidingLayout sliding = (SlidingLayout) main.findViewById(R.id.main_sliding_layout);
		int closed = -sliding.getChildAt(0).getWidth();
		int down = MotionEvent.ACTION_DOWN, move = MotionEvent.ACTION_MOVE, up = MotionEvent.ACTION_UP;
		// dragged right far enough to open
		assertEquals(0, drag(main, new int[] { down, 20, 0 }, new int[] { move, 200, 300 }, new int[] { up, 200, 600 }));
		assertTrue(sliding.isOpened());
		assertEquals(closed, drag(main, new int[] { down, 200, 0 }, new int[] { move, 20, 300 }, new int[] { up, 20, 600 }));
		assertFalse(sliding.isOpened());
		// dragged right, then slowly back past the start
		assertEquals(closed, drag(main, new int[] { down, 100, 0 }, new int[] { move, 140, 300 }, new int[] { move, 95, 600 },
				new int[] { up, 95, 900 }));
		assertFalse(sliding.isOpened());
		// dragged right, then flicked back left, ending right of the start
		assertEquals(closed, drag(main, new int[] { down, 100, 0 }, new int[] { move, 200, 300 }, new int[] { move, 170, 310 },
				new int[] { move, 140, 320 }, new int[] { move, 120, 330 }, new int[] { up, 120, 335 }));
		assertFalse(sliding.isOpened());
		// a drag that the parent cancels still ends open or closed, and the next touch is no drag
		assertEquals(0, drag(main, new int[] { down, 20, 0 }, new int[] { move, 140, 300 }, new int[] { MotionEvent.ACTION_CANCEL, 140, 600 }));
		// After the cancelled drag, a 3-pixel move is no drag, so the panel stays open.
		assertEquals(0, drag(main, new int[] { down, 100, 0 }, new int[] { move, 103, 300 }, new int[] { up, 103, 600 }));
		assertTrue(sliding.isOpened());
	}

	@Test
	public void appWallButtonHiddenWithoutOnlineConfigAndItsClickReachesTheWall() {
		Main main = launch();
		Button wall = (Button) main.findViewById(R.id.app_wall_btn);
		// The button is hidden, yet performClick still runs its listener, which writes the app
		// wall tag to the log.
		assertEquals(View.GONE, wall.getVisibility());
		wall.performClick();
		assertEquals("app wall YOUR_APP_WALL_TAG", ShadowLog.getLogsForTag("ads-stand-in").get(0).msg);
	}

	@Test
	public void titleBarDemoOpensItsDialog() {
		TitleBarDemo demo = Robolectric.buildActivity(TitleBarDemo.class).setup().get();
		assertEquals("定时机器人", ((TextView) demo.findViewById(R.id.titlebar_left_textview)).getText().toString());
		demo.findViewById(R.id.titlebar_right_button_2).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("对话框", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
		// OK closes the dialog.
		dialog.findViewById(R.id.button_ok).performClick();
		assertFalse(dialog.isShowing());
	}
}
