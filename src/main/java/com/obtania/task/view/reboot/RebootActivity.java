/*
 * Shows an indeterminate, non-cancellable progress dialog in a system-alert window, and finishes
 * when any of three failure broadcasts arrives. onCreate builds the dialog and registers one
 * receiver per failure action; each receiver only calls finish(). onStart shows the dialog.
 * onDestroy cancels the dialog, unregisters all three receivers and schedules a service through
 * TaskTimer.
 */
package com.obtania.task.view.reboot;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.WindowManager;

import com.obtania.timedo.R;
import com.obtania.log.TaskTimer;

public class RebootActivity extends Activity
{

	/**
	 * Built in onCreate, shown in onStart, and set to null in onDestroy once cancelled.
	 */
	private ProgressDialog progressDialog;

	private final BroadcastReceiver rebootFailReceiver = new RebootFailReceiver (this);
	private final BroadcastReceiver shutdownFailReceiver = new ShutdownFailReceiver (this);
	private final BroadcastReceiver hotRebootFailReceiver = new HotRebootFailReceiver (this);
	
	@Override
	public void onCreate (Bundle savedInstanceState)
	{
		super.onCreate (savedInstanceState);

		setContentView (R.layout.reboot);

		progressDialog = new ProgressDialog (this);
		progressDialog.setTitle (R.string.reboot_dlg_title);
		progressDialog.setMessage (getString (R.string.reboot_dlg_msg));
		progressDialog.setIndeterminate (true);
		progressDialog.setCancelable (false);
		// TYPE_SYSTEM_ALERT lets the dialog sit above other apps' windows; Android requires the
		// SYSTEM_ALERT_WINDOW permission for this window type.
		progressDialog.getWindow ().setType (WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);

		// 注册重起失败事件接收器
		IntentFilter rebootIf = new IntentFilter ();
		rebootIf.addAction ("com.obtania.action.REBOOT_FAIL");
		// A null permission lets any sender deliver the action, and a null handler runs onReceive
		// on the main thread.
		registerReceiver (rebootFailReceiver, rebootIf, null, null);
		IntentFilter shutdownIf = new IntentFilter ();
		shutdownIf.addAction ("com.obtania.action.SHUTDOWN_FAIL");
		registerReceiver (shutdownFailReceiver, shutdownIf, null, null);
		IntentFilter hotRebootIf = new IntentFilter ();
		hotRebootIf.addAction ("com.obtania.action.HOTREBOOT_FAIL");
		registerReceiver (hotRebootFailReceiver, hotRebootIf, null, null);
	}

	@Override
	protected void onDestroy ()
	{
		if (progressDialog != null && progressDialog.isShowing ())
		{
			progressDialog.cancel ();
			progressDialog = null;
		}

		super.onDestroy ();

		// unregisterReceiver throws IllegalArgumentException for a receiver that is not
		// registered, so these calls must stay paired one-to-one with the registrations in
		// onCreate.
		unregisterReceiver (rebootFailReceiver);
		unregisterReceiver (shutdownFailReceiver);
		unregisterReceiver (hotRebootFailReceiver);
		
		// Runs on every destroy, whether a failure broadcast finished the activity or something
		// else did.
		TaskTimer.scheduleService (RebootActivity.class.getName (), 4);
	}

	@Override
	protected void onStart ()
	{
		super.onStart ();
		// Shows the dialog again each time the activity restarts after being stopped, unless it is
		// already showing.
		if (progressDialog != null && !progressDialog.isShowing ())
			progressDialog.show ();
	}
}
