/*
 * Starts TouchFullScreen with extra_ACTION_TYPE 2 from the gesture stop button. It uses
 * startActivity, so no result returns, and GestureSettingView.onActivityResult does nothing.
 */
package com.obtania.task.view.settings;

import android.content.Intent;
import android.view.View;

import com.obtania.task.view.other.TouchFullScreen;

final class TouchFullScreenTwoListener implements
		android.view.View.OnClickListener {
	
	final GestureSettingView gestureSettingView;
	
	TouchFullScreenTwoListener(GestureSettingView gestureSettingView) {
		this.gestureSettingView=gestureSettingView;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent=new Intent(gestureSettingView.activity,TouchFullScreen.class);
		intent.putExtra("extra_ACTION_TYPE", 2);
		gestureSettingView.activity.startActivity(intent);
	}
}
