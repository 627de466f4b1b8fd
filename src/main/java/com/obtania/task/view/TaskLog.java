/*
 * Shows the stored task log as a vertical list of text rows, each followed by a one-dip divider
 * line, and rebuilds that list from TaskLogStore in refreshLogs. onCreate binds the title bar and
 * container, then builds the list once. A broadcast receiver is registered in onStart for the task
 * done and task finish actions and unregistered in onStop, so it listens only while the screen is
 * started.
 */
package com.obtania.task.view;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtania.task.util.TaskLogStore;
import com.obtania.task.view.menu.CommonMenu;
import com.obtania.util.DensityUtil;
import com.obtania.widget.TitleBar;

import java.util.ArrayList;

public class TaskLog extends CommonMenu {
	private final BroadcastReceiver receiver = new TaskLogReceiver(this);
	private TitleBar titleBar;
	LinearLayout container;
	View.OnClickListener reloadClickListener = new TaskLogReloadListener(this);
	View.OnClickListener clearClickListener = new TaskLogClearListener(this);
	

	/**
	 * The container is cleared before the store is read, so repeated calls never duplicate rows.
	 * The right title button is visible only when there is at least one entry, including when the
	 * store returns null.
	 */
	final void refreshLogs() {
		container.removeAllViews();
		ArrayList<String> logs = TaskLogStore.getLogs(this);
		if (logs == null || logs.size() == 0) {
			titleBar.setRightButton1Visibility(View.INVISIBLE);
			return;
		}
		titleBar.setRightButton1Visibility(View.VISIBLE);
		int index = 0;
		for (String log : logs) {
			// The index is incremented before the check, which caps the display at 50 entries:
			// with 60 logs, the 51st entry raises index to 51 and returns, leaving 50 text rows
			// and 50 dividers.
			index++;
			if (index > 50)
				return;
			TextView text = new TextView(this);
			text.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			text.setText(log);

			View line = new View(this);
			line.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, DensityUtil.dipToPx(
							this, 1.0F)));
			line.setBackgroundResource(2130837510);

			container.addView(text);
			container.addView(line);
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903061);
		titleBar = (TitleBar)findViewById(2131165341);
		container = ((LinearLayout) findViewById(2131165342));

		titleBar.setButtonVisibilityFlags(50);
		titleBar.setLeftButtonListener(new TaskLogCloseListener(this));
		titleBar.setMiddleText(getString(2131296341));
		titleBar.setRightButton1(getString(2131296342), clearClickListener);
		refreshLogs();
	}

	@Override
	protected void onStart() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.obtania.action.TASK_DONE");
		filter.addAction("com.obtania.action.TASK_FINISH");
		// This registration is paired with unregisterReceiver in onStop, so each start adds
		// exactly one registration and each stop removes it.
		registerReceiver(receiver, filter, null, null);
		super.onStart();
	}

	@Override
	protected void onStop() {
		unregisterReceiver(receiver);
		super.onStop();
	}
}
