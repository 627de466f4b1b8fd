/*
 * Opens the ad wall from the main activity it was built with whenever the button it is attached to
 * is clicked.
 */
package com.obtania;

import android.view.View;

import com.obtania.ads.AdWall;

final class AppWallClickListener implements View.OnClickListener {
	final Main activity;

	AppWallClickListener(Main parent) {
		this.activity = parent;
	}

	@Override
	public final void onClick(View v) {
		AdWall.getInstance().showAppWall(activity);
	}
}
