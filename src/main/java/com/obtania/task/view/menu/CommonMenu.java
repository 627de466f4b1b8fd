/*
 * Base activity whose options menu is shared by the screens that extend it, such as TaskException
 * and TaskHelp. onCreateOptionsMenu registers six items with ids 0 to 5, and onOptionsItemSelected
 * switches on those same ids, so the ids and the cases must change together. Most items start
 * another activity. The about item builds a CustomDialog wired to listeners from this package.
 * onResume and onPause each pass the activity to com.umeng.a.a.
 */
package com.obtania.task.view.menu;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.obtania.task.view.TaskLog;
import com.obtania.task.view.TimerAndroidConfig;
import com.obtania.task.view.help.TaskHelp;
import com.obtania.timedo.R;
import com.obtania.widget.CustomDialog;
import com.umeng.fb.b;

/**
 * Base activity providing the common options menu:
 * share, settings, help, about, feedback and log.
 */
public class CommonMenu extends Activity {
	 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
 
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The arguments are group, item id, order and title resource; the item id selects the
		// matching case in onOptionsItemSelected.
		menu.add(0, 0, 0, R.string.new_light_menu_share)
				.setIcon(android.R.drawable.ic_menu_share);
		menu.add(0, 1, 1, R.string.new_light_menu_setting).setIcon(
				android.R.drawable.ic_menu_preferences);
		menu.add(0, 2, 2, R.string.new_light_menu_help).setIcon(
				android.R.drawable.ic_menu_help);
		menu.add(0, 3, 3, R.string.new_light_menu_about).setIcon(
				android.R.drawable.ic_menu_info_details);
		menu.add(0, 4, 4, R.string.new_light_menu_remark).setIcon(
				android.R.drawable.ic_menu_revert);

		menu.add(0, 5, 5, R.string.new_light_menu_log).setIcon(
				R.drawable.icon_log);
		// Returning true is what makes Android display the menu.
		return true;
	}
 
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// share info
		case 0:
			Intent intent = new Intent(android.content.Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share));
			intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// show share info list
			startActivity(Intent.createChooser(intent,
					getString(R.string.share_title)));
			break;
		// setting
		case 1:
			Intent settingIntent = new Intent();
			settingIntent.setClass(this,TimerAndroidConfig.class);
			startActivity(settingIntent);
		break;
		// help
		case 2:
			startActivity(new Intent(this, TaskHelp.class));
			break;
		// about
		case 3:
			// Both values are read from this app's PackageInfo. If the lookup throws
			// NameNotFoundException, fixed fallback strings are used instead, so the dialog text
			// and the market link can still be built.
			String versionName;
			String packageName;
			try {
				versionName = getPackageManager().getPackageInfo(
						getPackageName(), PackageManager.GET_INSTRUMENTATION).versionName;
				packageName = getPackageManager().getPackageInfo(
						getPackageName(), PackageManager.GET_INSTRUMENTATION).packageName;
			} catch (PackageManager.NameNotFoundException e) {
				versionName = "1.0.0";
				packageName = "com.obtania.timedo";
				e.printStackTrace();
			}
			Intent marketIntent = new Intent(Intent.ACTION_VIEW);
			marketIntent.setData(Uri.parse("market://details?id=" + packageName));
			// Asks the package manager whether any activity can handle the market URI. Only if one
			// can does the dialog offer a rate button that launches it; otherwise the dialog shows
			// OK alone.
			boolean isMarketExist = getPackageManager().queryIntentActivities(marketIntent, 0).size() > 0; 
			if (isMarketExist) {
				CustomDialog dlg = new CustomDialog(this);
				dlg.setTitleText(getString(R.string.new_light_menu_about));
				dlg.setContentText(getString(R.string.about_info)+versionName);
				dlg.setOkButton(getString(R.string.ok), new DismissDialogListener(this, dlg));
				dlg.setCancelButton(getString(R.string.rate), new LaunchIntentListener(this, marketIntent, dlg));
				dlg.setCancelable(true);
				dlg.show();
			} else {
				CustomDialog dlg = new CustomDialog(this);
				dlg.setTitleText(getString(R.string.about));
				dlg.setContentText(getString(R.string.about_info)+versionName);
				dlg.setOkButton(getString(R.string.ok), new CancelDialogListener(this, dlg));
				dlg.hideCancelButton();
				dlg.setCancelable(true);
				dlg.show();
			}
			break;
		// feedback
		case 4:
			b.b();
			b.a(this);
			break;
		// logging
		case 5:
			startActivity(new Intent(this, TaskLog.class));
			break;
		}
		// Returns true for every id, including ids that match no case, so the selection is always
		// reported as handled.
		return true;
	}
 
	@Override
	protected void onStart() {
		super.onStart();
	}
 
	@Override
	protected void onStop() {
		super.onStop();
	}
 
	@Override
	public void onResume() {
		super.onResume();
		// Passes this activity to com.umeng.a.a.b on every resume; onPause makes the matching call
		// to a.
		com.umeng.a.a.b(this);
	}
 
	@Override
	public void onPause() {
		super.onPause();
		com.umeng.a.a.a(this);
	}

}
