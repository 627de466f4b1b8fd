/*
 * Singleton wrapper around the Wandoujia ads SDK that shows an app wall, either directly or
 * through a confirmation dialog. The dialog is offered at most once per week, and the time of the
 * last offer is kept in the "app_wall" preferences.
 */
package com.obtania.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateUtils;

import com.obtania.R;
import com.obtania.widget.CustomDialog;
import com.wandoujia.ads.sdk.Ads;

public final class AdWall {
	private static AdWall instance = new AdWall();
	private boolean initialized;

	private AdWall() {
		this.initialized = false;
	}

	public static AdWall getInstance() {
		return instance;
	}

	public final void init(Context context)
	{
		try {
			Ads.init(context, "YOUR_APP_ID", "YOUR_SECRET_KEY");
			// Set only when Ads.init returns without throwing, so a failed init is retried on the
			// next showAppWall call.
			this.initialized = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void showAppWall(Context context)
	{
		if (!this.initialized) {
			init(context);
		}
		Ads.showAppWall(context, "YOUR_APP_WALL_TAG");
	}

	public final void showAppWallOnce(Context context)
	{
		SharedPreferences pref = context.getSharedPreferences("app_wall", 
				Context.MODE_PRIVATE
				);
		// The default of 0 means the very first call always offers the wall.
		long date = pref.getLong("show_time", 0L);

		// Offer the app wall at most once every seven days
		if (date + DateUtils.WEEK_IN_MILLIS <= System.currentTimeMillis()) {
			SharedPreferences.Editor editor = pref.edit();
			// Stored before the dialog is shown, so cancelling the dialog still counts as this
			// week's offer.
			editor.putLong("show_time", System.currentTimeMillis());
			editor.commit();
			CustomDialog dialog = new CustomDialog(context);

			dialog.setTitleText(context.getString(R.string.dialog_show_ad_wall_task_title));
			dialog.setContentText(context.getString(R.string.dialog_show_ad_wall_task_content));
			dialog.setOkButton(context.getString(R.string.dialog_show_ad_wall_task_confirm),
					new AdWallConfirmListener(this, dialog, context));

			dialog.setCancelButton(context.getString(R.string.dialog_cancel_button),
					new AdWallCancelListener(this, dialog));

			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(true);
			dialog.show();
		}
	}
}
