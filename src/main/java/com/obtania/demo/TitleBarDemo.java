/*
 * Activity that inflates the title bar demo layout, sets the bar's left text and two right-button
 * labels, and makes the second right button show a dialog through ShowDialogListener.
 */
package com.obtania.demo;

import android.app.Activity;
import android.os.Bundle;

import com.obtania.util.R;
import com.obtania.widget.TitleBar;

public class TitleBarDemo extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.demo_titlebar);

		final TitleBar titleBar = (TitleBar) findViewById(R.id.titlebar);

		titleBar.setButtonVisibilityFlags(193);
		titleBar.setLeftText("定时机器人");
		titleBar.setRightButton2("排序", new ShowDialogListener(this));
		titleBar.setRightButton3Text("执行");
	}
}
