/*
 * Lets the user choose one activity of the package named by an intent extra. onCreate reads that
 * package's activities, keeps those that are exported, enabled and require no permission, and
 * shows them through an adapter that shares the checkedStates map. selectItem keeps the choice
 * single by clearing every row before checking one. The listeners are built at field
 * initialization with this activity, and if the name extra equals an activity's class name, that
 * row starts selected.
 */
package com.obtania.view;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.obtania.util.R;
import com.obtania.widget.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppComponentPicker extends Activity {
	String packageName;
	ListView listView;
	private TitleBar titleBar;
	private String appName;
	private Button confirmButton;

	List<ActivityInfo> activities = new ArrayList<ActivityInfo>();
	private BaseAdapter adapter;
	/**
	 * Maps row position to checked flag; the adapter reads it, and positions follow the order of
	 * activities.
	 */
	private Map<Integer, Boolean> checkedStates = new HashMap<Integer, Boolean>();

	View.OnClickListener confirmListener = new AppComponentConfirmListener(this);
	AdapterView.OnItemClickListener itemListener = new AppComponentItemClickListener(this);

	/**
	 * Unchecks every row in both the list view and the map, then checks only position, notifying
	 * the adapter after each pass so the rows redraw.
	 */
	final void selectItem(int position) {
		long size = listView.getCount();
		for (int i = 0; i < size; i++) {
			listView.setItemChecked(i, false);
			checkedStates.put(i, false);
		}
		adapter.notifyDataSetChanged();
		listView.setItemChecked(position, true);
		checkedStates.put(position, true);
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_appcomponentpicker);
		this.appName = this.getIntent().getStringExtra(
				"com.obtania.extra.app.name");
		this.packageName = this.getIntent().getStringExtra(
				"com.obtania.extra.app.packageName");
		titleBar = (TitleBar) findViewById(R.id.titlebar);
		listView = (ListView) findViewById(R.id.listview);
		confirmButton = (Button) findViewById(R.id.button_confirm);
		titleBar.setButtonVisibilityFlags(50);
		titleBar.setLeftButtonListener(new AppComponentCancelListener(this));
		titleBar.setMiddleText(getString(R.string.view_appcomponentpicker_label));
		titleBar.setRightButton1(getString(R.string.ok), this.confirmListener);
		confirmButton.setOnClickListener(this.confirmListener);

		// get packageinfo
		ActivityInfo[] infos = null;
		// An unknown package leaves infos null, so the list simply stays empty.
		try {
			infos = this.getPackageManager().getPackageInfo(packageName,
					PackageManager.GET_ACTIVITIES).activities;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		// Filter out the information we need
		if (infos != null) {
			for (int i = 0; i < infos.length; i++) {
				if (infos[i].exported && infos[i].permission == null
						&& infos[i].enabled) {
					activities.add(infos[i]);
				}
			}
		}
		// Every row starts unchecked before the adapter is built from this map.
		for (int i = 0; i < activities.size(); i++) {
			checkedStates.put(i, false);
		}
		adapter = new AppComponentAdapter(this, activities, checkedStates);
		listView.setAdapter(adapter);
		listView.setItemsCanFocus(false);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		listView.setOnItemClickListener(this.itemListener);
		if (appName != null && activities != null && activities.size() != 0) {
			// Only the first activity whose class name equals the name extra is selected and
			// scrolled to.
			for (int i = 0; i < listView.getCount(); i++) {
				if (appName.equals(activities.get(i).name)) {
					selectItem(i);
					listView.setSelection(i);
					break;
				}
			}
		}

	}
}
