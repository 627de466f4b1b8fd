/*
 * Click handler that removes the app's device-admin status for the LockScreenReceiver component,
 * tells the user with a long toast, and hides the admin row and its divider on the config screen.
 */
package com.obtania.task.view;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.obtania.R;
import com.obtania.event.broadcastreceiver.LockScreenReceiver;

final class TimerDeviceAdminListener implements View.OnClickListener
{

	final TimerAndroidConfig config;

	TimerDeviceAdminListener(TimerAndroidConfig config)
	{
		this.config = config;
	}

	@Override
	public final void onClick(View v)
	{
		ComponentName deviceComponent = new ComponentName(config,
				LockScreenReceiver.class);
		DevicePolicyManager devicePolicyManager = (DevicePolicyManager) config
				.getSystemService(Context.DEVICE_POLICY_SERVICE);
		// removeActiveAdmin needs the same ComponentName the admin was registered under, so the
		// receiver class here must match the one used at activation.
		devicePolicyManager.removeActiveAdmin(deviceComponent);
		Toast.makeText(config, R.string.admin_disabled_toast,
				Toast.LENGTH_LONG).show();
		// Both views are hidden so the option cannot be pressed again once admin rights are gone.
		config.adminItem.setVisibility(View.GONE);
		config.adminDivider.setVisibility(View.GONE);
	}

}
