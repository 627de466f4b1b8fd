/*
 * Builds the settings screen in code: choice rows for daemon type, alert-before time, wake lock
 * and notification type, a switch for always showing the next task, backup and restore rows, and a
 * device-admin row. Each row's starting state comes from the multi-process SHARE_PRE_CONFIG_TITLE
 * preferences or ConfigStore, and its listener writes changes back, some also rescheduling alarms
 * or stopping the daemon. showBackupInfo fills the backup rows with the date and path of a found
 * database file.
 */
package com.obtania.task.view;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;

import com.obtania.R;
import com.obtania.scheduler.ConfigStore;
import com.obtania.event.broadcastreceiver.LockScreenReceiver;
import com.obtania.task.view.menu.CommonMenu;
import com.obtania.widget.BooleanCallback;
import com.obtania.widget.BooleanItem;
import com.obtania.widget.ChoiceItem;
import com.obtania.widget.Divider;
import com.obtania.widget.IntCallback;
import com.obtania.widget.TitleBar;
import com.obtania.widget.TwoLineItem;

import java.io.File;
import java.text.DateFormat;

public class TimerAndroidConfig extends CommonMenu {

	/**
	 * Opened in onCreate on the multi-process config file; AlwaysShowListener writes through it.
	 */
	SharedPreferences prefs;
	private TitleBar titleBar;
	private LinearLayout itemContainer;
	private ChoiceItem daemonItem;
	private BooleanItem notifyItem;
	private ChoiceItem notiTypeItem;
	private ChoiceItem wakeLockItem;
	private ChoiceItem alertBeforeItem;
	private TwoLineItem backupDateItem;
	private TwoLineItem backupPathItem;
	TwoLineItem adminItem;
	Divider adminDivider;
	private Boolean alwaysShow;
	String packageName;

	/**
	 * Checks the backups/apps location first and falls back to Android/backup; when neither file
	 * exists both lines are blanked and nothing is formatted.
	 */
	final void showBackupInfo() {
		File file = new File(Environment
				.getExternalStorageDirectory()
				+ "/backups/apps/" + packageName + "/databasedata/sqlite.db");

		if (!file.exists()) {
			file = new File(Environment
					.getExternalStorageDirectory()
					+ "/Android/backup/" + packageName + "/databasedata/sqlite.db");
			if(!file.exists()) {
				backupDateItem.setSecondLine("");
				backupPathItem.setSecondLine("");
				return;
			}
		}

		// Shows the file's last-modified time as a full date with a medium time, in the default
		// locale.
		DateFormat df = DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.MEDIUM);
		backupDateItem.setSecondLine(df.format(file.lastModified()));
		backupPathItem.setSecondLine(file.getPath());
	}

	/**
	 * Each listener holds this activity and reaches preferences, resources and scheduling through
	 * it.
	 */
	View.OnClickListener adminClickListener = new TimerDeviceAdminListener(this);
	View.OnClickListener titleClickListener = new TimerFinishListener(this);
	IntCallback daemonListener = new DaemonTypeListener(this);
	IntCallback alertBeforeListener = new AlertBeforeListener(this);

	IntCallback wakeLockListener = new WakeLockListener(this);
	
	IntCallback notiTypeListener = new NotiTypeListener(this);
	
	BooleanCallback alwaysShowListener = new AlwaysShowListener(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903065);

		packageName = getPackageName();
		titleBar = (TitleBar)findViewById(R.id.config_top_bar);
		itemContainer = (LinearLayout)findViewById(R.id.configs);
		SharedPreferences configPrefs = getSharedPreferences("SHARE_PRE_CONFIG_TITLE", Context.MODE_MULTI_PROCESS);
		// A missing daemon type reads as 0, which DaemonTypeListener handles the same as 1.
		int type = configPrefs.getInt("SHARE_PRE_CONFIG_DAEMON_TYPE", 0);
		daemonItem = new ChoiceItem(this, 2131361817, type, daemonListener);
		notifyItem = new BooleanItem(this);
		
		int alertTime = ConfigStore.getAlertBeforeExecuteSeconds(this);
		int alertIndex = 0;
		// Reverse of AlertBeforeListener's table: 0, 10, 20, 30 and 60 map to indexes 0 to 4, and
		// any other stored value falls back to index 0.
		switch(alertTime) {
		case 0:
			alertIndex = 0;
			break;
		case 10:
			alertIndex = 1;
			break;
		case 20:
			alertIndex = 2;
			break;
		case 30:
			alertIndex = 3;
			break;
		case 60:
			alertIndex = 4;
			break;
		}
		alertBeforeItem = new ChoiceItem(this, 2131361819, alertIndex, alertBeforeListener);
		
		int wakeLockType = ConfigStore.getWakeLockType(this);
		wakeLockItem = new ChoiceItem(this, 2131361818, wakeLockType,
				wakeLockListener);
		
		int notiType = ConfigStore.getNotiType(this);
		notiTypeItem = new ChoiceItem(this, 2131361820, notiType,
				notiTypeListener);
		
		backupDateItem = new TwoLineItem(this);
		backupPathItem = new TwoLineItem(this);
		adminItem = new TwoLineItem(this);
		adminDivider = new Divider(this);

		prefs = getSharedPreferences("SHARE_PRE_CONFIG_TITLE", Context.MODE_MULTI_PROCESS);
		// Defaults to true when the key has never been written.
		alwaysShow = prefs.getBoolean("SHARE_PRE_CONFIG_NOTI_NEXT_TASK_ALWAYS_SHOW", true);
		notifyItem.setText(getString(2131296722));
		notifyItem.setChecked(alwaysShow);
		notifyItem.setListener(alwaysShowListener);

		daemonItem.setTitle(getString(2131296721));
		alertBeforeItem.setTitle(getString(2131296723));
		wakeLockItem.setTitle(getString(2131296724));
		notiTypeItem.setTitle(getString(2131296725));

		backupDateItem.setFirstLine(getString(2131296726));
		backupDateItem.setOnClickListener(backupClickListener);
		backupDateItem.hideSecondLine();

		backupPathItem.setFirstLine(getString(2131296727));
		backupPathItem.setOnClickListener(restoreClickListener);
		backupPathItem.hideSecondLine();

		adminItem.setFirstLine(getString(2131296728));
		adminItem.setOnClickListener(adminClickListener);
		adminItem.setSecondLine(getString(2131296729));

		this.titleBar.setButtonVisibilityFlags(50);

		titleBar.setLeftButtonListener(titleClickListener);
		titleBar.setRightButton1(getString(2131296274), titleClickListener);
		titleBar.setMiddleText(getString(2131296290));

		// Rows are added in display order, each followed by a divider; the admin row is appended
		// last only when the check below passes.
		itemContainer.addView(daemonItem);
		itemContainer.addView(new Divider(this));
		itemContainer.addView(alertBeforeItem);
		itemContainer.addView(new Divider(this));
		itemContainer.addView(wakeLockItem);
		itemContainer.addView(new Divider(this));
		itemContainer.addView(notiTypeItem);
		itemContainer.addView(new Divider(this));
		itemContainer.addView(backupDateItem);
		itemContainer.addView(new Divider(this));
		itemContainer.addView(backupPathItem);
		itemContainer.addView(new Divider(this));
		
		DevicePolicyManager dpm = (DevicePolicyManager)getSystemService(Context.DEVICE_POLICY_SERVICE);
		// The admin entry and its divider appear only while LockScreenReceiver is an active
		// device admin.
		if(dpm.isAdminActive(new ComponentName(this, LockScreenReceiver.class))) {
			itemContainer.addView(adminItem);
			itemContainer.addView(adminDivider);
		}
		// Runs last, once the backup rows exist, to fill their second lines.
		showBackupInfo();

	}

	/**
	 * Declared after onCreate but, as field initializers, set before it runs, so the backup and
	 * restore rows never receive a null listener.
	 */
	View.OnClickListener backupClickListener = new BackupDialogClickListener(this);
	View.OnClickListener restoreClickListener = new ImportDialogClickListener(this);

}
