/*
 * Builds the parameter editor for the task whose name is stored under SHARE_PRE_NAME in the
 * TaskSettings preferences. onCreate maps that TaskName to one SettingItem implementation, which
 * adds its own views to a container. Successful activity results are later forwarded to that same
 * item. The title bar's right button and the confirm button share one click listener, and the left
 * button gets a cancel listener.
 */
package com.obtania.task.view;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.obtania.task.model.TaskName;
import com.obtania.task.view.menu.CommonMenu;
import com.obtania.task.view.settings.AppOption;
import com.obtania.task.view.settings.BooleanOption;
import com.obtania.task.view.settings.BrightnessSettingView;
import com.obtania.task.view.settings.CameraFolderSettingView;
import com.obtania.task.view.settings.ContactListSettingView;
import com.obtania.task.view.settings.ContactPickerOption;
import com.obtania.task.view.settings.ContactSettingView;
import com.obtania.task.view.settings.ContactTaskView;
import com.obtania.task.view.settings.DelayedContactView;
import com.obtania.task.view.settings.DirectoryDurationSettingView;
import com.obtania.task.view.settings.DurationSetting;
import com.obtania.task.view.settings.FileOption;
import com.obtania.task.view.settings.GestureSettingView;
import com.obtania.task.view.settings.IgnoreAppSetting;
import com.obtania.task.view.settings.IntervalSettingView;
import com.obtania.task.view.settings.IntervalTaskView;
import com.obtania.task.view.settings.LockTaskView;
import com.obtania.task.view.settings.MediaTaskView;
import com.obtania.task.view.settings.RingtoneOption;
import com.obtania.task.view.settings.SettingItem;
import com.obtania.task.view.settings.SingleIntSettingView;
import com.obtania.task.view.settings.UrlTaskView;
import com.obtania.task.view.settings.VolumeOption;
import com.obtania.timedo.util.RootUtils;
import com.obtania.widget.TitleBar;

public class TaskParameters extends CommonMenu {
	private TitleBar titleBar;
	private Button confirmButton;
	/**
	 * Assigned in onCreate by the switch below. onActivityResult dereferences it, so it must be
	 * set before any result is delivered.
	 */
	SettingItem settingView;

	View.OnClickListener clickListener = new TaskParametersOkListener(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only successful results are forwarded, so a canceled or failed pick leaves the current
		// setting view untouched.
		if (resultCode == Activity.RESULT_OK) {
			settingView.onActivityResult(requestCode, resultCode, data);
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903062);
		titleBar = (TitleBar)findViewById(2131165338);
		confirmButton = (Button) findViewById(2131165346);

		titleBar.setButtonVisibilityFlags(50);
		titleBar.setLeftButtonListener(new TaskParametersCancelListener(this));
		titleBar.setMiddleText(getString(2131296323));
		titleBar.setRightButton1(getString(2131296309),
				clickListener);
		// One listener instance serves both the title bar button and the confirm button, so either
		// button takes the same path.
		confirmButton.setOnClickListener(clickListener);
		SharedPreferences settings = getSharedPreferences(
				TaskSettings.getPrefName(), 0);
		String key = settings.getString("SHARE_PRE_NAME",
				null);
		// The stored string is resolved by enum constant name. TaskSelect reads the same
		// preference key to preselect a task.
		TaskName name = TaskName.valueOf(key);
		// For tasks flagged as requiring confirmation, the root check runs asynchronously, so
		// building the views below is not held up by it.
		if (name.isConfirmRequired()){
			RootUtils.checkRootAsync(this);
		}
		// Several task names share one view class. The classes constructed with the name
		// (BooleanOption, VolumeOption, AppOption, LockTaskView) receive it so that one class can
		// serve each variant. For example, TASK_NAME_WIFI and TASK_NAME_BLUETOOTH both produce a
		// BooleanOption, each built with its own name.
		switch (name) {
		case TASK_NAME_WIFI:
		case TASK_NAME_APN:
		case TASK_NAME_AUTOSYNC:
		case TASK_NAME_BLUETOOTH:
		case TASK_NAME_FLIGHTMODE:
			settingView = new BooleanOption(this, name);
			break;

		case TASK_NAME_CHANGERING:
			settingView = new RingtoneOption(this);
			break;

		case TASK_NAME_RINGMODE:
			settingView = new SingleIntSettingView(this);
			break;

		case TASK_NAME_SCREENBRIGHT:
			settingView = new BrightnessSettingView(this);
			break;
			
		case TASK_NAME_VOLUME:
			settingView = new VolumeOption(this, name);
			break;

		case TASK_NAME_WALLPAPER:
			settingView = new FileOption(this);
			break;

		case TASK_NAME_MUSIC:
			settingView = new MediaTaskView(this);
			break;
			
		case TASK_NAME_FAKEPHONE:
			settingView = new DelayedContactView(this);
			break;
			
		case TASK_NAME_PHONE:
			settingView = new ContactTaskView(this);
			break;

		case TASK_NAME_CLICK:
			settingView = new GestureSettingView(this);
			break;
			
		case TASK_NAME_OPENSCREEN:
			settingView = new IntervalTaskView(this);
			break;

		case TASK_NAME_OPENWEBSITE:
			settingView = new UrlTaskView(this);
			break;
			
		case TASK_NAME_FAKESMS:
			settingView = new ContactSettingView(this);
			break;

		case TASK_NAME_SMS:
			settingView = new ContactListSettingView(this);
			break;

		case TASK_NAME_RUNAPP:
		case TASK_NAME_KILLPROCESS:
			settingView = new AppOption(this, name);
			break;

		case TASK_NAME_VIBRATE:
			settingView = new IntervalSettingView(this);
			break;
			
		case TASK_NAME_INTERVAL:
			settingView = new DurationSetting(this);
			break;
			
		case TASK_NAME_TAKEPHOTO:
			settingView = new CameraFolderSettingView(this);
			break;

		case TASK_NAME_VIDEO:
			settingView = new ContactPickerOption(this);
			break;

		case TASK_NAME_RECORD:
			settingView = new DirectoryDurationSettingView(this);
			break;

		case TASK_NAME_KILLAPPS:
			settingView = new IgnoreAppSetting(this);
			break;
			
		case TASK_NAME_SHUTDOWN:
		case TASK_NAME_RESTART:
		case TASK_NAME_HOTREBOOT:
		case TASK_NAME_LOCK:
		// Any TaskName without its own case falls through to LockTaskView, so settingView is
		// always assigned once the switch ends.
		default:
			settingView = new LockTaskView(this, name);
			break;

		}
		LinearLayout container = (LinearLayout) findViewById(2131165345);
		// The chosen view adds its widgets only after it has been constructed, so every case above
		// shares this single insertion point.
		settingView.addViews(container);
	}
}
