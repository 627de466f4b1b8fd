/*
 * Shows a one-button dialog when the enabled flag that getReceiverInfo reports for MyBootReceiver
 * is false, and shows nothing when it is true.
 */
package com.obtania.timedo.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.PackageManager;

import com.obtania.autostart.MyBootReceiver;
import com.obtania.timedo.R;
import com.obtania.widget.CustomDialog;

public final class AutoStartChecker {
	public static final void showAutoStartDialog(Activity activity) {
		ComponentName componentName = new ComponentName(activity,
				MyBootReceiver.class);
		boolean hasAutoStartOpened = isReceiverEnabled(activity,
				componentName);
		// The dialog's only button cancels it through DismissClickListener, and because it is
		// cancelable the back key also closes it.
		if(!hasAutoStartOpened){
			CustomDialog customDialog = new CustomDialog(activity);
			customDialog.setTitleText(activity.getString(R.string.auto_start_checker_without_root_title));
			customDialog.setContentText(activity.getText(R.string.auto_start_checker_without_root));
			customDialog.hideCancelButton();
			customDialog.setOkButton(activity.getString(R.string.confirm), new DismissClickListener(customDialog));
			customDialog.setCancelable(true);
			customDialog.show();
		}
	}
	
	/**
	 * Reads the enabled flag from the receiver's info. A NameNotFoundException counts as disabled,
	 * so the dialog is shown in that case too.
	 */
	private static boolean isReceiverEnabled(Activity activity, ComponentName name){
		try{
			if(activity.getPackageManager().getReceiverInfo(name, PackageManager.GET_META_DATA).enabled){
				return true;
			}else{
				return false;
			}
		}catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
