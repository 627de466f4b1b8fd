/*
 * Builds the settings for a screen-lock task. It adds no rows of its own. When the task is the
 * lock task and this app's LockScreenReceiver is not an active device admin, addViews asks the
 * system to grant admin rights with request code 1. The result of that request is ignored, and
 * validateAndSave adds no checks beyond the base class.
 */
package com.obtania.task.view.settings;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

import com.obtania.event.broadcastreceiver.LockScreenReceiver;
import com.obtania.task.model.TaskName;

/**
 * 提供锁屏任务的参数设置项
 */
public final class LockTaskView extends SettingItem {

    public LockTaskView(Activity activity, TaskName task) {
        super(activity, task);
    }

    @Override
    public void addViews(LinearLayout linearlayout) {
        super.addViews(linearlayout);

        // Only the lock task needs device-admin rights, so other task names skip the request
        // entirely.
        if (task == TaskName.TASK_NAME_LOCK) {
            DevicePolicyManager manager = (DevicePolicyManager) activity
                    .getSystemService(Context.DEVICE_POLICY_SERVICE);
            ComponentName component = new ComponentName(activity,
                    LockScreenReceiver.class);
            // The request is made each time the views are built while admin is inactive; once it
            // is granted, no prompt appears.
            if (!manager.isAdminActive(component)) {
                Intent intent = new Intent(
                        DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
                intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN,
                        component);
                activity.startActivityForResult(intent, 1);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Do nothing
    }

    @Override
    public boolean validateAndSave() {
        if (!super.validateAndSave()) {
            return false;
        }
        return true;
    }
}
