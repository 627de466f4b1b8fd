/*
 * Activity where the user checks which conditions count as exceptions; it inherits the shared
 * options menu. onCreate fills two parallel arrays from ExceptionCondition, labels in items and
 * flags in values, so row i maps to values[i]. The four listeners reach listView and values
 * through package access. restoreSelection re-checks rows from the stored mask, and
 * SaveClickListener writes the mask back.
 */
package com.obtania.task.view.exception;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.obtania.task.view.menu.CommonMenu;
import com.obtania.timedo.R;
import com.obtania.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class TaskException extends CommonMenu {
	private Button saveButton;
	private TitleBar titleBar;
	ListView listView;
	private String[] items;
	Long[] values;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exception);
		titleBar = (TitleBar) findViewById(R.id.titlebar_exception);
		listView = (ListView) findViewById(R.id.lv_exception);
		saveButton = (Button) findViewById(R.id.bt_exception_save);

		titleBar.setButtonVisibilityFlags(112);
		titleBar.setLeftButtonListener(new CancelClickListener(this));
		titleBar.setRightButton1(getString(R.string.select_all),
				new SelectAllClickListener(this));
		titleBar.setRightButton2(getString(R.string.deselect_all),
				new DeselectAllClickListener(this));
		saveButton.setOnClickListener(new SaveClickListener(this));

		List<Long> flags = new ArrayList<Long>();
		List<String> labels = new ArrayList<String>();
		for (ExceptionCondition condition : ExceptionCondition.values()) {
			flags.add(condition.getFlag());
			labels.add(getString(condition.getLabelResId()));
		}
		items = labels.toArray(new String[labels.size()]);
		values = flags.toArray(new Long[flags.size()]);

		listView.setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_multiple_choice, items));
		listView.setItemsCanFocus(false);
		listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		// Runs last because it reads values and checks rows, which needs the adapter and multiple
		// choice mode already in place.
		restoreSelection();
	}

	private void restoreSelection() {
		SharedPreferences pref = getSharedPreferences("SHARE_PRE_TITLE", 0);
		long exception = pref.getLong("SHARE_PRE_EXCEPTION", 0);
		for (int i = 0; i < values.length; i++) {
			long flag = values[i];
			// A row is checked only if all of its flag bits are in the stored mask, so the default
			// 0 checks nothing. Example: mask 0x21 checks CALLING_ON and AIRPLANE_MODE_OFF.
			if ((flag & exception) == flag) {
				listView.setItemChecked(i, true);
			}
		}
	}

}
