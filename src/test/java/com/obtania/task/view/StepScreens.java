package com.obtania.task.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obtania.Main;
import com.obtania.task.model.Task;
import com.obtania.task.model.TaskName;
import com.obtania.task.store.TaskStore;
import com.obtania.timedo.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Test fixture: steps set as a user sets them. The group editor (TaskSettings) opens the step list
 * (TaskSelect), the step opens its view in TaskParameters, OK saves it and hands the row back to
 * the editor, whose save stores the group.
 */
public abstract class StepScreens {
	/** The open group editor and the step's TaskParameters. */
	protected TaskSettings settings;
	protected Activity screen;
	private TaskSelect select;
	private Intent toSelect;
	private Intent toParameters;

	/** Opens the editor for a new group from Main's add button. */
	protected TaskSettings openNew() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		main.findViewById(com.obtania.R.id.sort_select_btn).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		return settings = Robolectric.buildActivity(TaskSettings.class, intent).setup().get();
	}

	/** A new group's first step: picks it in the step list and opens its view. */
	protected void open(TaskName step) {
		openNew();
		pickStep(step);
	}

	/** Adds a row to the open editor and opens the view of its step. */
	protected void add(TaskName step) {
		settings.findViewById(R.id.task_settings_add_task).findViewById(R.id.twoline_item_layout).performClick();
		pickStep(step);
	}

	/** Picks the step in the step list that the editor has just opened. */
	private void pickStep(TaskName step) {
		toSelect = shadowOf(settings).getNextStartedActivity();
		assertEquals(TaskSelect.class.getName(), toSelect.getComponent().getClassName());
		select = Robolectric.buildActivity(TaskSelect.class, toSelect).setup().get();
		clickItem((ListView) select.findViewById(R.id.task_listview), step.ordinal());
		toParameters = shadowOf(select).getNextStartedActivity();
		screen = Robolectric.buildActivity(TaskParameters.class, toParameters).setup().get();
	}

	/** Presses OK on the step's view; true if it saved and closed. */
	protected boolean save() {
		screen.findViewById(R.id.task_parameters_button_save).performClick();
		return screen.isFinishing();
	}

	/** Saves the step and hands the row back to the editor, as the step list does. */
	protected void ok() {
		assertTrue(save());
		shadowOf(select).receiveResult(toParameters, shadowOf(screen).getResultCode(), null);
		assertTrue(select.isFinishing());
		shadowOf(settings).receiveResult(toSelect, shadowOf(select).getResultCode(), null);
	}

	/** Saves the group in the editor and returns its id. */
	protected String saveGroup() {
		settings.findViewById(R.id.task_settings_save).performClick();
		assertTrue(settings.isFinishing());
		List<Task> groups = new TaskStore(settings).getAllTasks();
		return groups.get(groups.size() - 1).getId();
	}

	protected static void clickItem(ListView list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	/** The first row of the step's view that shows the given label; the name row only for its own. */
	protected View row(int label) {
		String text = screen.getString(label);
		LinearLayout rows = screen.findViewById(R.id.task_parameters_container);
		for (int i = label == R.string.task_name ? 0 : 1; i < rows.getChildCount(); i++) {
			if (find(rows.getChildAt(i), text) != null) {
				return rows.getChildAt(i);
			}
		}
		throw new AssertionError("no row " + text);
	}

	private static View find(View v, String text) {
		if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
			return v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View found = find(((ViewGroup) v).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Taps the part of the view that listens for clicks. */
	protected static boolean tap(View v) {
		if (v.hasOnClickListeners()) {
			return v.performClick();
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			if (tap(((ViewGroup) v).getChildAt(i))) {
				return true;
			}
		}
		return false;
	}

	protected void tap(int label) {
		assertTrue(tap(row(label)));
	}

	/** Types into the input dialog that is open and confirms it. */
	protected static void type(String text) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.dialog_edittext)).setText(text);
		dialog.findViewById(R.id.button_ok).performClick();
	}

	protected void choose(int label, int index) {
		tap(label);
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(index);
	}

	protected void enter(int label, String text) {
		((EditText) row(label).findViewById(R.id.item_twoinput_input1)).setText(text);
	}

	protected SeekBar slider() {
		return screen.findViewById(R.id.item_volume_seekbar);
	}

	/** Delivers the picker's reply to the request the step's view has just started. */
	protected Intent pick(Intent reply) {
		Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
		shadowOf(screen).receiveResult(request, Activity.RESULT_OK, reply);
		return request;
	}
}
