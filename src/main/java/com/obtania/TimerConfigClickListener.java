/*
 * Starts the TimerAndroidConfig screen from the main activity when the title bar's config button,
 * which Main wires to this listener, is clicked.
 */
package com.obtania;

import android.content.Intent;
import android.view.View;

import com.obtania.task.view.TimerAndroidConfig;

final class TimerConfigClickListener implements View.OnClickListener {
	final Main activity;

	TimerConfigClickListener(Main parent) {
		this.activity = parent;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(this.activity, TimerAndroidConfig.class);
		this.activity.startActivity(intent);
	}
}
