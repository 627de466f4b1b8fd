/*
 * Starts the stored intent from the menu activity and then cancels the dialog. CommonMenu uses it
 * as the about dialog's rate button and passes in the market details intent.
 */
package com.obtania.task.view.menu;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.obtania.widget.CustomDialog;

final class LaunchIntentListener implements OnClickListener {
	final CommonMenu menu;
	private final Intent intent;
	private final CustomDialog dialog;

	LaunchIntentListener(CommonMenu menu, Intent intent, CustomDialog dialog) {
		this.menu = menu;
		this.intent = intent;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		menu.startActivity(intent);
		dialog.cancel();
	}
}
