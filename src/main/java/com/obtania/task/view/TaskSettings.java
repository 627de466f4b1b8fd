/*
 * Edits a parent task made of ordered child tasks. Parent fields such as time and name live in the
 * SHARE_PRE_TITLE preferences file, and each child in its own file named SHARE_PRE_TITLE plus a
 * slot number. taskIds holds the slots in use and taskItems the matching rows, whose values are
 * the orders. New children arrive through selectTask and onActivityResult, with the static
 * currentIndex naming the slot being filled or edited; validateInput, saveTime, saveDisplayName
 * and saveChildTasks read this state back out.
 */
package com.obtania.task.view;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.obtania.R;
import com.obtania.task.model.Task;
import com.obtania.task.store.TaskStore;
import com.obtania.task.util.ScheduleDescriber;
import com.obtania.task.util.TaskPrefsWriter;
import com.obtania.task.view.menu.CommonMenu;
import com.obtania.task.view.widget.SecondButtonCallback;
import com.obtania.task.view.widget.NumberInputRow;
import com.obtania.task.view.widget.FirstButtonCallback;
import com.obtania.widget.CustomDialog;
import com.obtania.widget.DatePickerButton;
import com.obtania.widget.TimePickerButton;
import com.obtania.widget.TitleBar;
import com.obtania.widget.TwoLineItem;
import com.umeng.a.a;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TaskSettings extends CommonMenu {

	TaskStore taskStore;
	/**
	 * Reassigned by most methods to whichever preferences file they need, so after any call it
	 * points at the last file opened, not a fixed one.
	 */
	SharedPreferences prefs;
	private TitleBar titleBar;
	private LinearLayout detailsLayout;
	DatePickerButton datePicker;
	TimePickerButton timePicker;
	TwoLineItem nameItem;
	private TwoLineItem circleItem;
	private TwoLineItem planItem;
	private Button saveButton;
	private TwoLineItem detailItem;
	
	public static final String getPrefName() {
		return "SHARE_PRE_TITLE" + currentIndex;
	}

	void refreshItems() {
		for(NumberInputRow item : taskItems) {
			item.refresh();
		}
	}

	// Stores one child task per listed row under the given parent task
	void saveChildTasks(int fatherId) {
		// Removing the parent's existing children first means a repeated save replaces them
		// instead of adding duplicates.
		taskStore.deleteByFather(fatherId);
		for(Integer id : taskIds) {
			SharedPreferences taskPrefs = getSharedPreferences("SHARE_PRE_TITLE" + id, MODE_PRIVATE);
			String name = taskPrefs.getString("SHARE_PRE_NAME", null);
			String nameDisplay = taskPrefs.getString("SHARE_PRE_NAME_DISPLAY", null);
			String parameters = taskPrefs.getString("SHARE_PRE_PARAMETERS", null);
			String parameters2 = taskPrefs.getString("SHARE_PRE_PARAMETERS_2", null);
			Task task = new Task(null, name, 0L, 0L, null, null, parameters, parameters2, "true", nameDisplay, -1, -1);
			task.setFather(fatherId);
			// If no row carries this slot id, getItemValue returns -1 and that order is stored.
			task.setOrder(getItemValue(id.intValue()));
			taskStore.insertTask(task);
			a.a(this, "create_task", task.getName());
		}
	}
	
	/**
	 * Linear scan matching row id to slot id; with rows (id 0, value 3) and (id 2, value 1),
	 * getItemValue(2) returns 1 and getItemValue(5) returns -1.
	 */
	final int getItemValue(int id) {
		for(NumberInputRow item : taskItems) {
			if(item.getRowId() == id) {
				return item.getValue();
			}
		}
		return -1;
	}
	
	/**
	 * Claims the lowest slot number not in taskIds, empties that slot's preferences so no earlier
	 * child's data remains, and opens TaskSelect with request code 2, which onActivityResult
	 * handles.
	 */
	final void selectTask() {
		// For example taskIds [0, 1, 3] gives currentIndex 2; an empty list gives 0.
		for(int i = 0; i< Integer.MAX_VALUE ; i++) {
			if(taskIds.contains(i)) {
				continue;
			} else {
				currentIndex = i;
				break;
			}
		}
		prefs = getSharedPreferences(getPrefName(), MODE_PRIVATE);
		prefs.edit().clear().commit();
		Intent selectIntent = new Intent();
		selectIntent.setClass(this, TaskSelect.class);
		startActivityForResult(selectIntent, 2);
	}
	
	private String getDisplayName() {
		prefs = getSharedPreferences(getPrefName(), MODE_PRIVATE);
		return prefs.getString("SHARE_PRE_NAME_DISPLAY", "");
	}
	
	/**
	 * Combines the date picker's day with the time picker's hour and minute, zeroing seconds and
	 * milliseconds, and passes that instant with the stored cycle type and details to
	 * ScheduleDescriber.
	 */
	final void refreshSchedule() {
		circleItem.setFirstLine(getString(2131296710));
		prefs = getSharedPreferences("SHARE_PRE_TITLE", MODE_PRIVATE);
		String loopType = prefs.getString("SHARE_PRE_CIRCLETYPE", null);
		String details = prefs.getString("SHARE_PRE_CIRCLEDETAILS", null);
		if(loopType != null) {
			Calendar cal = datePicker.getCalendar();
			cal.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
			cal.set(Calendar.MINUTE, timePicker.getMinute());
			cal.set(Calendar.SECOND, 0);
			cal.set(Calendar.MILLISECOND, 0);
			String schedule = ScheduleDescriber.describe(this, loopType, details, cal.getTimeInMillis());
			circleItem.setSecondLine(schedule);
		}
		// Only the COUNTDOWN type hides the details section; a missing type shows it.
		if(loopType == null || !loopType.equals("COUNTDOWN")) {
			detailsLayout.setVisibility(View.VISIBLE);
		} else {
			detailsLayout.setVisibility(View.GONE);
		}
	}

	void markModified() {
		modified = true;
	}

	/**
	 * Checks in order: at least one row, a non-empty name, then each row's order; the first
	 * failure shows a toast and returns false.
	 */
	boolean validateInput() {
		if(taskIds.size() == 0) {
			Toast.makeText(this, 2131296748, Toast.LENGTH_SHORT).show();
			return false;
		}
		if(nameItem.getSecondLine() == null || nameItem.getSecondLine().length() == 0) {
			Toast.makeText(this, 2131296747, Toast.LENGTH_SHORT).show();
			return false;
		}
		// every row needs an order, and no two rows may share one
		List<Integer> orders = new ArrayList<Integer>();
		for(NumberInputRow item : taskItems) {
			// -1 counts as no order here; for orders 1, 2, 2 the third row fails the duplicate
			// check.
			if(item.getValue() == -1) {
				Toast.makeText(this, 2131296749, Toast.LENGTH_SHORT).show();
				return false;
			}
			if(orders.contains(item.getValue())) {
				Toast.makeText(this, 2131296750, Toast.LENGTH_SHORT).show();
				return false;
			}
			orders.add(Integer.valueOf(item.getValue()));
		}
		return true;
	}

	/**
	 * Builds the instant the same way as refreshSchedule and stores it as a millisecond string,
	 * which onCreate reads back with Long.parseLong.
	 */
	void saveTime() {
		prefs = getSharedPreferences("SHARE_PRE_TITLE", MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		Calendar cal = datePicker.getCalendar();
		cal.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
		cal.set(Calendar.MINUTE, timePicker.getMinute());
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		editor.putString("SHARE_PRE_TIME", Long.toString(cal.getTimeInMillis()));
		editor.commit();
	}

	void saveDisplayName() {
		prefs = getSharedPreferences("SHARE_PRE_TITLE", MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("SHARE_PRE_NAME_DISPLAY", nameItem.getSecondLine().toString());
		editor.commit();
	}

	/**
	 * Static, so it is shared by every TaskSettings instance and keeps its value between launches
	 * until selectTask or onCreate sets it again.
	 */
	static int currentIndex = 0;
	boolean modified = false;
	/**
	 * 1 makes onStart open the child picker once and then become 2; 2, or a task id extra, makes
	 * onCreate load an existing task.
	 */
	private int type = 1;
	List<Integer> taskIds = new ArrayList<Integer>();
	List<NumberInputRow> taskItems = new ArrayList<NumberInputRow>();
	LinearLayout taskListLayout;
	
	/**
	 * Field initializers run at construction, before onCreate, so this listener exists when
	 * onCreate wires it to the title bar and detail item.
	 */
	View.OnClickListener addTaskListener = new TaskSettingsAddTaskListener(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(resultCode == Activity.RESULT_OK) {
			modified = true;
			switch(requestCode) {
			case 1:
				refreshSchedule();
				break;
			case 2:
				// The new order is one past the largest existing value, or 1 for the first row;
				// values 2 and 5 give 6, and if every value is -1 it gives 1.
				int taskOrder = 1;
				if(taskItems.size() != 0) {
					taskOrder = 0;
					for(NumberInputRow item : taskItems) {
						taskOrder = item.getValue() > taskOrder? item.getValue() : taskOrder;
					}
					taskOrder ++;
				}
				// currentIndex is still the slot selectTask claimed and cleared, so the row id and
				// label both refer to that file.
				taskIds.add(currentIndex);
				NumberInputRow item = new NumberInputRow(this, taskOrder,
						currentIndex,
					    getDisplayName(), 
					    itemSelectListener, 
					    itemRemoveListener);
				taskItems.add(item);
				taskListLayout.addView(item);
				item.requestFocus();
				if(taskItems.size() == 1 && (nameItem.getSecondLine() == null
							|| nameItem.getSecondLine().equals(""))) {
					nameItem.setSecondLine(item.getLabel());
				}
				break;
			case 3:
				// Relabels the row whose id equals currentIndex from that slot's stored display
				// name; if none matches, nothing changes.
				for(NumberInputRow currentItem : taskItems) {
					if(currentItem.getRowId() != currentIndex) {
						continue;
					} else {
						currentItem.setLabel(getDisplayName());
						break;
					}
				}
					break;
				}
		}
	}

	View.OnClickListener saveClickListener = new TaskSettingsSaveTaskListener(this);

	@Override
	public void onBackPressed() {
		// Unsaved changes open a confirmation dialog whose buttons go to
		// TaskSettingsCancelDialogListener and TaskSettingsDismissListener; without changes the
		// screen finishes at once.
		if(modified) {
			final CustomDialog exitDialog = new CustomDialog(this);
			exitDialog.setTitleText(getString(2131296326));
			exitDialog.setContentText(getString(2131296327));
			exitDialog.setOkButton(getString(2131296308),
					new TaskSettingsCancelDialogListener(this, exitDialog));
			exitDialog.setCancelButton(getString(2131296275),
					new TaskSettingsDismissListener(this, exitDialog));
			exitDialog.setCancelable(true);
			exitDialog.setCanceledOnTouchOutside(true);
			exitDialog.show();
		} else {
			finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903063);
		taskStore = new TaskStore(this);

		titleBar = (TitleBar)findViewById(R.id.titlebar);
		detailsLayout = (LinearLayout)findViewById(R.id.task_settings_layout);
		this.datePicker  = (DatePickerButton)findViewById(R.id.date_picker);
		this.timePicker = (TimePickerButton)findViewById(R.id.timer_picker);
		nameItem = (TwoLineItem)findViewById(R.id.task_name);
		circleItem = (TwoLineItem)findViewById(R.id.task_cycle);
		planItem = (TwoLineItem)findViewById(R.id.task_exception);
		saveButton = (Button)findViewById(R.id.task_settings_save);
		detailItem = (TwoLineItem)findViewById(R.id.task_settings_add_task);
		taskListLayout = (LinearLayout)findViewById(R.id.task_list);
		
		Intent intent = getIntent();
		type = intent.getIntExtra("com.obtania.extra.tasksettings.type", 1);
		
		// Loads the parent into the SHARE_PRE_TITLE file and each child into slot files 0, 1, 2
		// and so on, rebuilding one row per child with its stored order.
		if (type == 2 || intent.getStringExtra("com.obtania.extra.task.id") != null) {
			String id = intent.getStringExtra("com.obtania.extra.task.id");
			Task task = taskStore.getTask(id);
			TaskPrefsWriter.saveTaskPrefs(this, task, "SHARE_PRE_TITLE");

			List<Task> tasks = taskStore.getTasksByFather(Integer.parseInt(id));
			if(tasks != null && tasks.size() != 0) {
				for(int i =0 ; i < tasks.size(); i++) {
					taskIds.add(i);
					// currentIndex must be set before getPrefName and getDisplayName run so both
					// address child i's file; after the loop it holds the last child's slot.
					currentIndex = i;
					TaskPrefsWriter.saveTaskPrefs(this, tasks.get(i), getPrefName());
					NumberInputRow item = new NumberInputRow(this, tasks.get(i).getOrder(),
							currentIndex,
						    getDisplayName(), 
						    itemSelectListener, 
						    itemRemoveListener);
					taskItems.add(item);
					taskListLayout.addView(item);
				}
			}
		}
		Calendar currentTime = Calendar.getInstance();

		prefs = getSharedPreferences("SHARE_PRE_TITLE", MODE_PRIVATE);
		String timeStamp = prefs.getString("SHARE_PRE_TIME", null);
		// A task with no stored time starts at the current time and writes it back at once;
		// otherwise the stored millisecond string is parsed.
		if(timeStamp == null) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("SHARE_PRE_TIME", Long.toString(currentTime.getTimeInMillis()));
			editor.commit();
		} else {
			currentTime.setTimeInMillis(Long.parseLong(timeStamp));
		}
		
		datePicker.setCalendar(currentTime);
		this.timePicker.setCalendar(currentTime);

		nameItem.setFirstLine(getString(2131296706));
		prefs = getSharedPreferences("SHARE_PRE_TITLE", MODE_PRIVATE);
		String name = prefs.getString("SHARE_PRE_NAME_DISPLAY", null);
		if(name != null) {
			nameItem.setSecondLine(name);
		} else {
			nameItem.setSecondLine(null);
		}

		// Runs after the pickers are set, because refreshSchedule reads their day, hour and
		// minute.
		refreshSchedule();

		planItem.setFirstLine(getString(2131296711));
		planItem.setSecondLine(getString(2131296353));

		titleBar.setButtonVisibilityFlags(50);
		titleBar.setMiddleText(getString(2131296702));
		titleBar.setLeftButtonListener(new TaskSettingsCloseListener(this));
		titleBar.setRightButton1(getString(2131296703), addTaskListener);

		datePicker.setListener(new TaskSettingsRefreshListener(this));
		timePicker.setListener(new TaskSettingsRefreshCallback(this));
		nameItem.setOnClickListener(new TaskSettingsNameListener(this));
		circleItem.setOnClickListener(new TaskSettingsCycleListener(this));
		planItem.setOnClickListener(new TaskSettingsExceptionListener(this));
		saveButton.setOnClickListener(saveClickListener);
		detailItem.setFirstLine(getString(2131296704));
		detailItem.setSecondLine(null);
		detailItem.setOnClickListener(addTaskListener);
	}

	@Override
	protected void onStart() {
		super.onStart();
		
		// onStart runs each time the screen becomes visible, so switching type to 2 before
		// selectTask keeps the picker from reopening after TaskSelect returns.
		if(type == 1) {
			type = 2;
			selectTask();
		}
	}
		
	FirstButtonCallback itemSelectListener = new TaskSettingsSelectListener(this);

	SecondButtonCallback itemRemoveListener  = new TaskSettingsRemoveListener(this);

}
