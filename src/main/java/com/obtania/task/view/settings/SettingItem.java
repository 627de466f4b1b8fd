/*
 * Base for one section of a task setting screen. The constructor reads the saved parameter list
 * and second parameter from the preferences file named by TaskSettings.getPrefName, addViews adds
 * the name row, and validateAndSave rejects an empty name and then saves it. DurationSetting and
 * IgnoreAppSetting call super.addViews first and super.validateAndSave before they write their own
 * values through saveParameters.
 */
package com.obtania.task.view.settings;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.obtania.task.model.TaskName;
import com.obtania.task.util.ListTextParser;
import com.obtania.task.view.TaskSettings;
import com.obtania.widget.Divider;
import com.obtania.widget.InputDialog;
import com.obtania.widget.TwoLineItem;

import java.util.ArrayList;
import java.util.List;

public abstract class SettingItem {
	/**
	 * Read once at construction, so it holds what was saved before this object was made, not any
	 * later saves.
	 */
	protected ArrayList<String> paramList;
	protected String secondaryParam;
	protected Divider divider;
	protected Activity activity;
	protected TaskName task;
	protected TwoLineItem nameItem;
	View.OnClickListener nameClickListener = new ActivityClickListener(this);

	InputDialog nameDialog;

	public SettingItem(Activity activity) {
		this(activity, null);
	}

	/**
	 * task may be null, which is what the one-argument constructor passes.
	 */
	public SettingItem(Activity activity, TaskName task) {
		this.activity = activity;

		SharedPreferences sp = this.activity.getSharedPreferences(TaskSettings.getPrefName(), 0);

		String parameters = sp.getString("SHARE_PRE_PARAMETERS", null);
		this.paramList = ListTextParser.parseList(parameters);

		this.secondaryParam = sp.getString("SHARE_PRE_PARAMETERS_2", null);

		this.divider = new Divider(activity);

		this.task = task;
	}

	/**
	 * Needs nameItem, so call it only after addViews. The dialog opens prefilled with the current
	 * name.
	 */
	static void showNameDialog(SettingItem setting) {
		setting.nameDialog = new InputDialog(setting.activity, 32769, 1, setting.activity.getString(2131296325),
				setting.nameItem.getSecondLine().toString(), new NameInputCallback(setting));
		setting.nameDialog.show();
	}

	public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

	public void addViews(LinearLayout layout) {
		this.nameItem = new TwoLineItem(this.activity);
		this.nameItem.setFirstLine(this.activity.getString(2131296325));

		SharedPreferences sp = this.activity.getSharedPreferences(TaskSettings.getPrefName(), 0);

		// The name row starts with the stored name, or empty text when none is saved.
		String name = sp.getString("SHARE_PRE_NAME_DISPLAY", "");

		this.nameItem.setSecondLine(name);
		this.nameItem.setOnClickListener(this.nameClickListener);
		layout.addView(this.nameItem);
		layout.addView(this.divider);
	}

	protected final void saveIntParameter(int param) {
		List<String> parameters = new ArrayList<String>();
		parameters.add("" + param);
		saveParameters(parameters, null);
	}

	protected final void saveStringParameter(String param) {
		List<String> parameters = new ArrayList<String>();
		parameters.add(param);
		saveParameters(parameters, null);
	}

	protected final void saveListParameter(List<String> parameters) {
		saveParameters(parameters, null);
	}

	/**
	 * A null argument leaves its key unchanged, so saveSecondaryParameter keeps the list and the
	 * list savers keep the second value. The list is written as its toString text, so a list
	 * holding "5" and "7" becomes "[5, 7]".
	 */
	protected final void saveParameters(List<String> parameters, String secondaryValue) {
		SharedPreferences.Editor editor = activity.getSharedPreferences(TaskSettings.getPrefName(), 0).edit();

		if (parameters != null)
			editor.putString("SHARE_PRE_PARAMETERS", parameters.toString());
		if (secondaryValue != null) {
			editor.putString("SHARE_PRE_PARAMETERS_2", secondaryValue);
		}
		editor.commit();
	}

	/**
	 * A missing or empty name shows a short toast and returns false with nothing saved; the
	 * subclasses stop on false.
	 */
	public boolean validateAndSave() {
		if ((this.nameItem.getSecondLine() == null) || (this.nameItem.getSecondLine().length() == 0)) {
			Toast.makeText(this.activity, 2131296312, Toast.LENGTH_SHORT).show();
			return false;
		}
		String nameDisplay = this.nameItem.getSecondLine().toString();

		SharedPreferences.Editor editor = this.activity.getSharedPreferences(TaskSettings.getPrefName(), 0).edit();

		editor.putString("SHARE_PRE_NAME_DISPLAY", nameDisplay);
		editor.commit();
		return true;
	}

	protected final void saveSecondaryParameter(String secondaryValue) {
		saveParameters(null, secondaryValue);
	}
}
