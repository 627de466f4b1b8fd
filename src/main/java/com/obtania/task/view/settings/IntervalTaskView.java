/*
 * Builds the settings rows for an interval task: a row showing a number of seconds that opens a
 * numeric input dialog, and a choice row for the count. addViews restores both values from a
 * two-entry parameter list, then draws the rows. The dialog and choice callbacks write into
 * intervalSeconds and countIndex. validateAndSave saves both values as strings in the same order.
 */
package com.obtania.task.view.settings;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.obtania.timedo.R;
import com.obtania.util.NumberParser;
import com.obtania.widget.ChoiceItem;
import com.obtania.widget.Divider;
import com.obtania.widget.InputDialog;
import com.obtania.widget.IntCallback;
import com.obtania.widget.TwoLineItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 提供间隔时间任务类型的参数设置项
 */
public final class IntervalTaskView extends SettingItem {

	private TwoLineItem intervalItem;
	private ChoiceItem countSelector;
	/**
	 * Seconds the screen stays on (WakeUpScreenAction), shown with the seconds label; defaults to 10.
	 */
	int intervalSeconds;
	/**
	 * Index into the count choice array. It starts at 0, so the first entry is selected by
	 * default.
	 */
	int countIndex;
	InputDialog intervalDialog;

	public IntervalTaskView(Activity parent) {
		super(parent);
		intervalSeconds = 10;
		countIndex = 0;
	}

	/**
	 * The number is followed directly by the seconds label with no space; for example, 10 is shown
	 * as "10" plus that label.
	 */
	void showInterval(int interval) {
		intervalItem.setSecondLine(interval
				+ activity.getString(R.string.second));
	}

	@Override
	public void addViews(LinearLayout layout) {
		super.addViews(layout);

		// The values are restored only when there are exactly two entries. Any other size keeps
		// the defaults of 10 seconds and index 0.
		if (paramList != null && paramList.size() == 2) {
			intervalSeconds = NumberParser.parseInt(paramList.get(0));
			countIndex = NumberParser.parseInt(paramList.get(1));
		}

		intervalItem = new TwoLineItem(activity);
		intervalItem.setOnClickListener(intervalClickListener);

		countSelector = new ChoiceItem(activity, R.array.setting_count,
				countIndex, countListener);

		layout.addView(intervalItem);
		layout.addView(new Divider(activity));
		layout.addView(countSelector);
		layout.addView(new Divider(activity));

		intervalItem.setFirstLine(activity.getString(R.string.task_interval));
		countSelector.setTitle(activity.getString(R.string.task_count));
		showInterval(intervalSeconds);
	}

	IntCallback countListener = new CountListener(this);
	View.OnClickListener intervalClickListener = new IntervalClickListener(this);

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Do nothing
	}

	/**
	 * Saves seconds then count index, the order addViews reads back. No range check on the
	 * seconds.
	 */
	@Override
	public boolean validateAndSave() {
		if (!super.validateAndSave()) {
			return false;
		}

		List<String> parameters = new ArrayList<String>();
		parameters.add(intervalSeconds + "");
		parameters.add(countIndex + "");
		saveListParameter(parameters);

		return true;
	}
}
