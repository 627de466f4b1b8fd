/*
 * Debug activity that shows a scrolling text view and a non-cancelable progress dialog, then
 * starts a SanityLog thread that reports to the screen through SanityCheckHandler. appendOutput
 * adds text and posts a scroll to the bottom so the newest output stays in view.
 */
package com.obtania.util.roottools;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * A debug screen that tests the root library and shows what the shell answers.
 */
public class SanityCheckRootTools extends Activity {
	ProgressDialog progressDialog;
	ScrollView scrollView;
	private TextView outputView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		outputView = new TextView(this);
		scrollView = new ScrollView(this);
		scrollView.addView(outputView);
		setContentView(scrollView);
		progressDialog = new ProgressDialog(this);
		progressDialog.setCancelable(false);
		new SanityLog(this, new SanityCheckHandler(this, (byte) 0)).start();
	}

	void appendOutput(String text) {
		outputView.append(text);
		scrollView.post(new ScrollToBottomTask(this));
	}
}
