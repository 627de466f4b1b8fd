/*
 * A setting with an option picker and a list of apps to ignore. addViews loads the saved option
 * and the stored package list, and AppPickerClickListener sends that list to a picker.
 * onActivityResult replaces the list with the returned one, and refreshLabels then redraws the app
 * names. validateAndSave saves the option as the setting's parameter and the package list in a
 * separate preferences file.
 */
package com.obtania.task.view.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.LinearLayout;

import com.obtania.scheduler.IgnoreListStore;
import com.obtania.util.NumberParser;
import com.obtania.widget.ChoiceItem;
import com.obtania.widget.Divider;
import com.obtania.widget.IntCallback;
import com.obtania.widget.TwoLineItem;

import java.util.ArrayList;

public final class IgnoreAppSetting extends SettingItem {
	int selectedOption = 0;
	/**
	 * May be null, meaning no apps; refreshLabels and validateAndSave both handle that.
	 */
	ArrayList<String> packageNames;
	IntCallback pickerCallback = new ChoiceCallback(this);
	View.OnClickListener ignoreListClickListener = new AppPickerClickListener(this);
	private ChoiceItem picker;
	private TwoLineItem ignoreListItem;

	public IgnoreAppSetting(Activity activity) {
		super(activity);
	}

	/**
	 * Joins app labels one per line and skips packages whose label cannot be found, so two
	 * installed packages give "LabelA\nLabelB". It writes to ignoreListItem, so it can run only
	 * after addViews.
	 */
	private void refreshLabels() {
		if (this.packageNames != null) {
			String displayName = "";

			for (int i = 0; i < this.packageNames.size(); i++) {
				if (getAppLabel(this.packageNames.get(i)) != null) {
					if (displayName.length() != 0) {
						displayName = displayName + "\n";
					}
					displayName = displayName + getAppLabel(this.packageNames.get(i));
				}
			}

			this.ignoreListItem.setSecondLine(displayName);
		} else {
			this.ignoreListItem.setSecondLine(null);
		}
	}

	/**
	 * Returns null when the package is not installed, after printing the stack trace.
	 */
	private CharSequence getAppLabel(String packageName) {
		CharSequence name = null;
		try {
			name = this.activity.getPackageManager().getApplicationLabel(
					this.activity.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA));
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return name;
	}

	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful result for request 1 changes the list. A cancelled picker keeps the
		// previous list, and an OK result without the extra sets it to null.
		if ((requestCode == 1) && (resultCode == Activity.RESULT_OK)) {
			if ((data != null) && (data.getStringArrayListExtra("com.obtania.extra.app.packageNameList") != null))
				this.packageNames = data.getStringArrayListExtra("com.obtania.extra.app.packageNameList");
			else {
				this.packageNames = null;
			}
			refreshLabels();
		}
	}

	public final void addViews(LinearLayout layout) {
		super.addViews(layout);
		if ((this.paramList != null) && (this.paramList.size() != 0)) {
			String ignoreOptionSelected = this.paramList.get(0);
			// Parsed with a default of 0.
			this.selectedOption = NumberParser.parseIntOrDefault(ignoreOptionSelected, 0);
		}
		this.packageNames = IgnoreListStore.getIgnoreList(this.activity);

		this.picker = new ChoiceItem(this.activity, 2131361794, this.selectedOption,
				this.pickerCallback);
		this.ignoreListItem = new TwoLineItem(this.activity, this.ignoreListClickListener);
		layout.addView(this.picker);
		layout.addView(new Divider(this.activity));
		layout.addView(this.ignoreListItem);
		layout.addView(new Divider(this.activity));

		this.picker.setTitle(this.activity.getString(2131296390));
		this.ignoreListItem.setFirstLine(this.activity.getString(2131296391));

		// Must follow the creation of ignoreListItem, which it writes to.
		refreshLabels();
	}

	public final boolean validateAndSave() {
		if (!super.validateAndSave()) {
			return false;
		}
		// Saves only the option through SettingItem; the package list goes to its own preferences
		// file below.
		saveIntParameter(this.selectedOption);

		Context context = this.activity;
		ArrayList<String> packageNames = this.packageNames;

		SharedPreferences.Editor editor = context.getSharedPreferences("SHARE_PRE_IGNORE_LIST_TITLE", Context.MODE_MULTI_PROCESS).edit();

		// The list is stored as its toString text, such as "[a.b, c.d]"; a null or empty list
		// clears the whole file instead.
		if ((packageNames != null) && (packageNames.size() != 0))
			editor.putString("SHARE_PRE_IGNORE_LIST_PACKAGES", packageNames.toString());
		else {
			editor.clear();
		}
		editor.commit();

		return true;
	}
}
