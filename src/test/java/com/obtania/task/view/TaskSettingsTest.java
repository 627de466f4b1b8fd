/*
 * Drives the group editor TaskSettings through the StepScreens helpers. New groups are built by
 * picking steps, setting the order fields, the name, the start date and time and the schedule, and
 * then saving. The tests then check the stored group and step rows, the armed alarm and Main's
 * list. An existing group is opened straight from an intent that carries edit type 2 and its id.
 * Other tests cover save refusals, the confirm on leaving, and skip conditions kept as one bit
 * value per group.
 */
package com.obtania.task.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.obtania.Main;
import com.obtania.task.model.Task;
import com.obtania.task.model.TaskName;
import com.obtania.task.store.TaskStore;
import com.obtania.task.view.circledetails.EveryCycle;
import com.obtania.task.view.circletype.CycleType;
import com.obtania.task.view.exception.TaskException;
import com.obtania.timedo.R;
import com.obtania.widget.TwoLineItem;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TaskSettingsTest extends StepScreens {
	private final Context app = RuntimeEnvironment.getApplication();

	private TaskSettings openEdit(String id) {
		// Type 2 with an id opens the stored group for editing: its fields are loaded and no step
		// list is opened.
		Intent intent = new Intent(app, TaskSettings.class).putExtra("com.obtania.extra.tasksettings.type", 2)
				.putExtra("com.obtania.extra.task.id", id);
		return Robolectric.buildActivity(TaskSettings.class, intent).setup().get();
	}

	/** Clicks a TwoLineItem row of the editor. */
	private static void clickRow(Activity activity, int id) {
		activity.findViewById(id).findViewById(R.id.twoline_item_layout).performClick();
	}

	private static CharSequence secondLine(Activity activity, int id) {
		return ((TwoLineItem) activity.findViewById(id)).getSecondLine();
	}

	private static EditText order(TaskSettings settings, int row) {
		LinearLayout rows = settings.findViewById(R.id.task_list);
		// Each step row has an order field; save reads the numbers typed into it.
		return rows.getChildAt(row).findViewById(R.id.input);
	}

	private static void typeName(TaskSettings settings, String name) {
		clickRow(settings, R.id.task_name);
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.dialog_edittext)).setText(name);
		dialog.findViewById(R.id.button_ok).performClick();
	}

	/**
	 * A refusal shows the toast and leaves the editor open.
	 */
	private static void refusedWith(TaskSettings settings, int message) {
		settings.findViewById(R.id.task_settings_save).performClick();
		assertEquals(settings.getString(message), ShadowToast.getTextOfLatestToast());
		assertFalse(settings.isFinishing());
	}

	private long seedGroup(String name, long exception, String... steps) {
		TaskStore store = new TaskStore(app);
		// The group row uses a DAY schedule with details "[7]".
		long id = store.insertTask(new Task(null, TaskStore.groupName, System.currentTimeMillis(), 0, "DAY", "[7]",
				null, "", "true", name, -1, -1));
		for (int i = 0; i < steps.length; i++) {
			Task step = new Task(null, steps[i], 0L, 0L, null, null, "[1]", null, "true", steps[i] + " step", -1, -1);
			// The constructor gets -1 for the group and order, and the real values are set
			// afterwards: the group's id and orders 1 to n.
			step.setFather((int) id);
			step.setOrder(i + 1);
			store.insertTask(step);
		}
		// The skip value is kept under the group's id.
		TaskStore.saveExceptionTime(app, id, exception);
		return id;
	}

	@Test
	public void newGroupIsBuiltFromStepsAndSavedWithItsAlarm() {
		// a new group opens the step list at once
		open(TaskName.TASK_NAME_WIFI);
		// ok() saves the step and hands its row back to the editor.
		ok();
		// the first step names the group
		assertEquals(((TextView) settings.findViewById(R.id.label)).getText(), secondLine(settings, R.id.task_name));
		add(TaskName.TASK_NAME_BLUETOOTH);
		ok();
		add(TaskName.TASK_NAME_AUTOSYNC);
		ok();
		// New rows are numbered in the order they were added.
		assertEquals("3", order(settings, 2).getText().toString());
		// remove the second step, renumber the last
		LinearLayout rows = settings.findViewById(R.id.task_list);
		// Removes the Bluetooth row; the Autosync row moves up to position 1.
		rows.getChildAt(1).findViewById(R.id.second_button).performClick();
		assertEquals(2, rows.getChildCount());
		// The gap is kept: the saved step gets order 5, not 2.
		order(settings, 1).setText("5");
		typeName(settings, "Morning");
		assertEquals("Morning", secondLine(settings, R.id.task_name).toString());

		Calendar start = Calendar.getInstance();
		start.add(Calendar.DAY_OF_MONTH, 3);
		settings.findViewById(R.id.date_picker).performClick();
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		date.updateDate(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settings.findViewById(R.id.timer_picker).performClick();
		TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
		time.updateTime(8, 30);
		time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		start.set(Calendar.HOUR_OF_DAY, 8);
		start.set(Calendar.MINUTE, 30);
		// Seconds and milliseconds are cleared to match the minute-exact time the pickers give.
		start.set(Calendar.SECOND, 0);
		start.set(Calendar.MILLISECOND, 0);

		// schedule: every 2 days
		clickRow(settings, R.id.task_cycle);
		IntentForResult cycle = shadowOf(settings).getNextStartedActivityForResult();
		CycleType cycleType = Robolectric.buildActivity(CycleType.class, cycle.intent).setup().get();
		// Item 3 of the schedule types leads to EveryCycle and is stored as EVERYDAY.
		clickItem((ListView) cycleType.findViewById(R.id.lstTypes), 3);
		IntentForResult every = shadowOf(cycleType).getNextStartedActivityForResult();
		EveryCycle everyCycle = Robolectric.buildActivity(EveryCycle.class, every.intent).setup().get();
		((EditText) everyCycle.findViewById(R.id.edtvalue)).setText("2");
		everyCycle.findViewById(R.id.btnok).performClick();
		// Results are handed back by hand, innermost first: EveryCycle to CycleType, then
		// CycleType to the editor.
		shadowOf(cycleType).receiveResult(every.intent, shadowOf(everyCycle).getResultCode(), null);
		shadowOf(settings).receiveResult(cycle.intent, shadowOf(cycleType).getResultCode(), null);
		assertTrue(secondLine(settings, R.id.task_cycle).length() > 0);

		settings.findViewById(R.id.task_settings_save).performClick();
		Intent main = shadowOf(settings).getNextStartedActivity();
		assertEquals(Main.class.getName(), main.getComponent().getClassName());
		assertTrue(settings.isFinishing());

		TaskStore store = new TaskStore(app);
		Task group = store.getAllTasks().get(0);
		assertEquals("Morning", group.getDisplayName());
		assertEquals("EVERYDAY", group.getCircleType());
		assertEquals(start.getTimeInMillis(), group.getTime());
		// The start lies three days ahead, so the first run is the start itself.
		assertEquals(start.getTimeInMillis(), group.getNextTime());
		List<Task> steps = store.getTasksByFather(Integer.parseInt(group.getId()));
		assertEquals(2, steps.size());
		assertEquals("TASK_NAME_WIFI", steps.get(0).getName());
		assertEquals(1, steps.get(0).getOrder());
		assertEquals("TASK_NAME_AUTOSYNC", steps.get(1).getName());
		assertEquals(5, steps.get(1).getOrder());
		AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		// Saving arms the alarm for that first run.
		assertEquals(start.getTimeInMillis(), shadowOf(alarms).getNextScheduledAlarm().triggerAtTime);

		// Main lists it with its next run
		Main list = Robolectric.buildActivity(Main.class, main).setup().get();
		// Each list item is a map keyed by names such as "title" and "nextTime".
		Map<?, ?> row = (Map<?, ?>) ((ListView) list.findViewById(R.id.task_list_view)).getAdapter().getItem(0);
		assertEquals("Morning", row.get("title"));
		assertEquals(start.getTimeInMillis(), row.get("nextTime"));
	}

	@Test
	public void incompleteGroupsAreRefusedAndLeavingAsksFirst() {
		openNew();
		// A new editor opens the step list at once; cancelling it leaves the group with no steps.
		shadowOf(settings).receiveResult(shadowOf(settings).getNextStartedActivityForResult().intent,
				Activity.RESULT_CANCELED, null);
		refusedWith(settings, R.string.toast_input_sub_task);
		add(TaskName.TASK_NAME_WIFI);
		ok();
		// A blank name is refused like a missing one.
		typeName(settings, "");
		refusedWith(settings, R.string.toast_input_task_name);
		typeName(settings, "Night");
		add(TaskName.TASK_NAME_BLUETOOTH);
		ok();
		// An empty order field is refused.
		order(settings, 1).setText("");
		refusedWith(settings, R.string.toast_input_task_order);
		// Order 1 is also the first row's order, so the duplicate is refused.
		order(settings, 1).setText("1");
		refusedWith(settings, R.string.toast_input_task_order_multi);
		// None of the refused saves wrote a row.
		assertTrue(new TaskStore(app).getAllTasks().isEmpty());

		settings.onBackPressed();
		Dialog ask = ShadowDialog.getLatestDialog();
		assertTrue(ask.isShowing());
		assertEquals(app.getString(R.string.task_settings_exit_tip_title),
				((TextView) ask.findViewById(R.id.dialog_title)).getText().toString());
		// Cancel keeps the editor open; OK on the second ask closes it.
		ask.findViewById(R.id.button_cancel).performClick();
		assertFalse(settings.isFinishing());
		settings.onBackPressed();
		ShadowDialog.getLatestDialog().findViewById(R.id.button_ok).performClick();
		assertTrue(settings.isFinishing());
	}

	@Test
	public void editedGroupShowsItsFieldsAndSavesChanges() {
		long id = seedGroup("Evening", 0, "TASK_NAME_WIFI", "TASK_NAME_BLUETOOTH");
		TaskSettings settings = openEdit(Long.toString(id));
		assertEquals("Evening", secondLine(settings, R.id.task_name).toString());
		LinearLayout rows = settings.findViewById(R.id.task_list);
		assertEquals(2, rows.getChildCount());
		assertEquals("TASK_NAME_BLUETOOTH step", ((TextView) rows.getChildAt(1).findViewById(R.id.label)).getText());
		assertEquals("2", order(settings, 1).getText().toString());
		assertTrue(secondLine(settings, R.id.task_cycle).length() > 0);
		// an edit does not open the step list, and leaving untouched asks nothing
		assertEquals(null, shadowOf(settings).getNextStartedActivityForResult());

		typeName(settings, "Late evening");
		order(settings, 0).setText("3");
		settings.findViewById(R.id.task_settings_save).performClick();
		TaskStore store = new TaskStore(app);
		assertEquals("Late evening", store.getTask(Long.toString(id)).getDisplayName());
		List<Task> steps = store.getTasksByFather((int) id);
		assertEquals(2, steps.size());
		// After the reorder the Wi-Fi step may come back first or second, so it is found by name.
		int wifiOrder = steps.get(0).getName().equals("TASK_NAME_WIFI") ? steps.get(0).getOrder() : steps.get(1).getOrder();
		assertEquals(3, wifiOrder);
		// Saving an edit updates the group row and does not add another.
		assertEquals(1, store.getAllTasks().size());
	}

	@Test
	public void skipConditionsAreSavedWithTheGroupAndShownOnEdit() {
		long id = seedGroup("Work", 0, "TASK_NAME_WIFI");
		TaskSettings settings = openEdit(Long.toString(id));
		clickRow(settings, R.id.task_exception);
		IntentForResult pick = shadowOf(settings).getNextStartedActivityForResult();
		// The skip-condition screen is opened with request code 4.
		assertEquals(4, pick.requestCode);
		TaskException screen = Robolectric.buildActivity(TaskException.class, pick.intent).setup().get();
		ListView conditions = screen.findViewById(R.id.lv_exception);
		// The seeded skip value is 0, so nothing starts checked.
		assertEquals(0, conditions.getCheckedItemCount());
		conditions.setItemChecked(0, true); // during a call
		conditions.setItemChecked(8, true); // Wi-Fi on
		screen.findViewById(R.id.bt_exception_save).performClick();
		shadowOf(settings).receiveResult(pick.intent, shadowOf(screen).getResultCode(), null);
		settings.findViewById(R.id.task_settings_save).performClick();
		// Both checks are kept as one number: 0x10001 is 65,537, with bit 0 and bit 16 set.
		assertEquals(0x10001L, TaskStore.getExceptionTime(app, id));

		settings = openEdit(Long.toString(id));
		clickRow(settings, R.id.task_exception);
		screen = Robolectric.buildActivity(TaskException.class,
				shadowOf(settings).getNextStartedActivityForResult().intent).setup().get();
		conditions = screen.findViewById(R.id.lv_exception);
		assertEquals(2, conditions.getCheckedItemCount());
		// A reopened edit passes the saved value on, so the same two items come back checked.
		assertTrue(conditions.isItemChecked(0) && conditions.isItemChecked(8));
		SharedPreferences title = app.getSharedPreferences("SHARE_PRE_TITLE", 0);
		// The value is also kept in the SHARE_PRE_TITLE preferences under SHARE_PRE_EXCEPTION.
		assertEquals(0x10001L, title.getLong("SHARE_PRE_EXCEPTION", 0));
	}
}
