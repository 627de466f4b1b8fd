/*
 * Lets the user pick launcher activities (categoryType 0, the default) or installed packages (any
 * other categoryType), with single choice unless type is 2, all configured from intent extras.
 * onCreate loads the chosen source, sorts it by label, seeds checkedStates with one unchecked
 * entry per row, and hands both lists and the map to the adapter. preselectApps then checks rows
 * named by the packageName and packageNameList extras. The confirm, item-click and auto-choose
 * listeners are created during field initialization with this activity.
 */
package com.obtania.view;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.obtania.util.R;
import com.obtania.widget.TitleBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppPicker extends Activity {
	// presetted string
	private String appName;
	private String packageName;

	// passed parameters
	int type;
	int categoryType;
	private List<String> packageNameList;
	private int ignoreListMode;

	ListView listView;
	private TitleBar titleBar;
	private Button confirmButton;

	/**
	 * Static, so the launcher intent is built once and shared by every instance.
	 */
	private static Intent launcherIntent;
	List<ResolveInfo> resolveInfos = new ArrayList<ResolveInfo>();
	// store initial checked information
	Map<Integer, Boolean> checkedStates = new HashMap<Integer, Boolean>();
	// used in package version
	List<PackageInfo> packageInfos = new ArrayList<PackageInfo>();

	private BaseAdapter adapter;

	View.OnClickListener confirmListener = new AppPickerConfirmListener(this);
	AdapterView.OnItemClickListener itemListener = new AppPickerItemClickListener(this);
	View.OnClickListener autoChooseListener = new AppPickerAutoSelectListener(this);

	/**
	 * Checks rows matching the packageName extra and every row whose package is in
	 * packageNameList, indexing resolveInfos or packageInfos according to categoryType.
	 */
	private void preselectApps() {
		// preset checkbox
		// a lot of complicated logic in choosing the method to match the pre-selected package or activity
		if (categoryType == 0) {
			// The guard passes when either extra is non-empty, but the match below compares only
			// packageName, so an appName without a packageName checks nothing.
			if (packageName != null && packageName.length() != 0
					|| appName != null && appName.length() != 0) {
				for (int index = 0; index < resolveInfos.size(); index++) {
					// use package name to check if preselected app exists
					if (this.resolveInfos.get(index).activityInfo.packageName.equals(packageName)) {
						// if packageName is found, and then further check if activity name exists
						this.setChecked(index, true);
						// In single mode each match first clears all rows, so for a package with
						// activities A then B and appName B, A is checked and then replaced by B;
						// with appName A the loop stops at A.
						if (type == 1) {
							listView.setSelection(index);
							if (appName != null && appName
									.equals(this.resolveInfos.get(index).activityInfo.name)) {
								break;
							}
						}
					}
				}
			}
			
			// In single mode each listed package clears the previous check, so only the last
			// matching row stays checked.
			if (this.packageNameList != null && packageNameList.size() != 0) {
				for (int index = 0; index < resolveInfos.size(); index++) {
					if (packageNameList.contains(this.resolveInfos.get(index).activityInfo.packageName)) {
						this.setChecked(index, true);
					}
				}
			}
		} else {
			if (this.packageName != null && packageName.length() != 0
					|| this.appName != null && appName.length() != 0) {
				for (int index = 0; index < packageInfos.size(); index++) {
					if (this.packageInfos.get(index).packageName.equals(packageName)) {
						this.setChecked(index, true);
						if (type == 1) {
							listView.setSelection(index);
						}
					}
				}
			}
			
			if (this.packageNameList != null && packageNameList.size() != 0) {
				for (int index = 0; index < packageInfos.size(); index++) {
					if (packageNameList.contains(this.packageInfos.get(index).packageName)) {
						this.setChecked(index, true);
					}
				}
			}
		}
	}

	/**
	 * With type 1, clears every row in the list view and the map before applying checked to index;
	 * with other types only index changes. The adapter is notified after each change so rows
	 * redraw.
	 */
	final void setChecked(int index, boolean checked) {
		if (type == 1) {
			long size = listView.getCount();
			for (int i = 0; i < size; i++) {
				listView.setItemChecked(i, false);
				checkedStates.put(i, false);
			}
			adapter.notifyDataSetChanged();
		}
		listView.setItemChecked(index, checked);
		checkedStates.put(index, checked);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_apppicker);

		// read parameters
		this.appName = this.getIntent().getStringExtra(
				"com.obtania.extra.app.name");
		this.packageName = this.getIntent().getStringExtra(
				"com.obtania.extra.app.packageName");
		this.type = this.getIntent().getIntExtra(
				"com.obtania.extra.app.type", 1);
		this.categoryType = this.getIntent().getIntExtra(
				"com.obtania.extra.app.categoryType", 0);
		this.packageNameList = this.getIntent().getStringArrayListExtra(
				"com.obtania.extra.app.packageNameList");
		this.ignoreListMode = this.getIntent().getIntExtra(
				"com.obtania.extra.app.isIgnoreList", 0);

		titleBar = (TitleBar) this.findViewById(R.id.titlebar);
		listView = (ListView) this.findViewById(R.id.listview);
		confirmButton = (Button) this.findViewById(R.id.button_confirm);

		// set titlebar
		titleBar.setButtonVisibilityFlags(50);
		titleBar.setLeftButtonListener(new AppPickerCancelListener(this));
		titleBar.setMiddleText(getString(R.string.view_apppicker_label));
		titleBar.setRightButton1(getString(R.string.ok), confirmListener);
		// In ignore-list mode the right button is set again, now with the auto-choose label and
		// listener.
		if (this.ignoreListMode == 1) {
			titleBar.setRightButton1(getString(R.string.view_apppicker_autochoose), autoChooseListener);
		} 

		// set list
		if (this.categoryType == 0) {
			// getting launcher activities
			if (launcherIntent == null) {
				launcherIntent = new Intent(Intent.ACTION_MAIN)
						.addCategory(Intent.CATEGORY_LAUNCHER);
			}
			// Launchable activities are found by querying for the ACTION_MAIN plus
			// CATEGORY_LAUNCHER intent, then sorted by label so positions follow display order.
			this.resolveInfos
					.addAll(this.getPackageManager().queryIntentActivities(
							launcherIntent, 0));
			Collections.sort(this.resolveInfos,
					new ResolveInfoLabelComparator(this));
			for (int i = 0; i < this.resolveInfos.size(); i++) {
				checkedStates.put(i, false);
			}
		} else {
			// getting installed packages
			this.packageInfos = this.getPackageManager()
					.getInstalledPackages(0);
			Collections.sort(this.packageInfos,
					new PackageInfoLabelComparator(this));
			for (int i = 0; i < this.packageInfos.size(); i++) {
				checkedStates.put(i, false);
			}
		}
		adapter = new AppPickerAdapter(this, this.resolveInfos,
				this.packageInfos, this.checkedStates, this.type,
				this.categoryType);
		listView.setAdapter(adapter);
		listView.setItemsCanFocus(false);
		listView.setOnItemClickListener(itemListener);
		// Any type other than 2 gets single choice.
		if (this.type == 2) {
			listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		} else {
			listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		}

		confirmButton.setOnClickListener(confirmListener);
		// Runs last because setChecked needs the adapter and list view set up above.
		this.preselectApps();
	}
}
