/*
 * Lets the user pick a task type from a single-choice list of every TaskName, with a second list
 * of TaskGroup categories inside a sliding layout. Labels come from each enum constant's string
 * resource. The task already stored under SHARE_PRE_NAME is checked and scrolled into view when
 * the screen is created. When a launched activity returns RESULT_OK, that result is passed back to
 * this screen's caller and the screen closes.
 */
package com.obtania.task.view;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.obtania.task.model.TaskGroup;
import com.obtania.task.model.TaskName;
import com.obtania.task.view.menu.CommonMenu;
import com.obtania.widget.SlidingLayout;
import com.obtania.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class TaskSelect extends CommonMenu {
	SlidingLayout slidingLayout;
	private TitleBar titleBar;
	private ListView categoryList;
	ListView taskList;
	String[] taskNames;
	String[] taskLabels;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK result is relayed. On any other result code this screen stays open, so
		// the user can choose again.
		if (resultCode == Activity.RESULT_OK) {
			setResult(resultCode,data);
			finish();
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903060);
		titleBar = (TitleBar)findViewById(2131165338);

		titleBar.setButtonVisibilityFlags(50);
		titleBar.setLeftButtonListener(new TaskSelectCancelListener(this));
		titleBar.setMiddleText(getString(2131296331));
		titleBar.setRightButton1(getString(2131296334),
				new TaskSelectToggleListener(this));

		List<String> names = new ArrayList<String>();
		List<String> labels = new ArrayList<String>();
		for (TaskName name : TaskName.values()) {
			names.add(name.toString());
			labels.add(getString(name.getStringResId()));
		}
		
		// Collected separately; the task list below shows all tasks
		List<String> filteredNames = new ArrayList<String>();
		List<String> filteredLabels = new ArrayList<String>();
		for (TaskName name : TaskName.values()) {
			if (!name.isConfirmRequired()) {
				filteredNames.add(name.toString());
				filteredLabels.add(getString(name.getStringResId()));
			}
		}
		// taskNames and taskLabels share indexes because both come from a single pass over
		// TaskName.values(), so list position i corresponds to the constant named taskNames[i].
		this.taskNames = names.toArray(new String[names.size()]);
		this.taskLabels = labels.toArray(new String[labels.size()]);

		List<TaskGroup> groups = new ArrayList<TaskGroup>();
		List<String> groupNames = new ArrayList<String>();
		for (TaskGroup group : TaskGroup.values()) {
			groups.add(group);
			groupNames.add(getString(group.getStringResId()));
		}

		taskList = (ListView) findViewById(2131165340);
		categoryList = (ListView) findViewById(2131165339);
		
		taskList.setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_single_choice, taskLabels));
		taskList.setItemsCanFocus(false);
		// Single-choice mode lets setItemChecked below mark exactly one row as the current
		// selection.
		taskList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

		categoryList.setAdapter(new ArrayAdapter<String>(this,
				2130903056, groupNames));

		slidingLayout = (SlidingLayout) findViewById(2131165265);
		slidingLayout.setTouchView(taskList);

		SharedPreferences settings = getSharedPreferences(
				TaskSettings.getPrefName(), 0);
		String key = settings.getString("SHARE_PRE_NAME",
				null);

		// A null key means no task has been stored yet, so nothing is preselected. Otherwise the
		// matching index is checked and scrolled to: a key equal to the third constant's name
		// checks row 2.
		if (key != null) {
			for (int i = 0; i < taskNames.length; i++) {
				if (taskNames[i].equals(key)) {
					taskList.setItemChecked(i, true);
					taskList.setSelection(i);
				}
			}
		}

		// The category listener receives the groups list, whose order matches groupNames, so a
		// clicked position maps to the same TaskGroup.
		categoryList.setOnItemClickListener(new TaskSelectCategoryListener(this, groups));
		taskList.setOnItemClickListener(new TaskSelectItemListener(this));
	}
}
