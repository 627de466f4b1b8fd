/*
 * Shows a one-button warning dialog when the installed app is debuggable. The button cancels the
 * dialog through WarningDismissListener.
 */
package com.obtania.timedo.util;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.obtania.timedo.R;
import com.obtania.widget.CustomDialog;

public final class DebugChecker {
    /**
     * Warns only when the installed app's flags include FLAG_DEBUGGABLE. A failed lookup is
     * printed and shows nothing.
     */
    public static final void showDebugWarning(Activity activity) {
        try {
            ApplicationInfo applicationInfo = activity.getPackageManager().getApplicationInfo(
                    activity.getPackageName(), 0);
            // FLAG_DEBUGGABLE is a single bit of the flags mask, so the AND is non-zero only when
            // that bit is set.
            if ((applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                CustomDialog customDialog = new CustomDialog(activity);
                customDialog.setTitleText(activity.getString(R.string.watning_title));
                customDialog.setContentText(activity.getText(R.string.warning_debug));
                customDialog.hideCancelButton();
                customDialog.setOkButton(activity.getString(R.string.confirm),
                        new WarningDismissListener(customDialog));
                // Because the dialog is cancelable, the back key also closes the warning.
                customDialog.setCancelable(true);
                customDialog.show();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
