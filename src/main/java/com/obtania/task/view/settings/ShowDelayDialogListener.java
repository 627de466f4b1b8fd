/*
 * Opens a numeric input dialog titled with the delay label and filled with the current
 * delaySeconds; a new DelayInputListener receives the entered text.
 */
package com.obtania.task.view.settings;

import android.text.InputType;
import android.view.View;

import com.obtania.timedo.R;
import com.obtania.widget.InputDialog;

final class ShowDelayDialogListener implements View.OnClickListener {
	final DelayedContactView delayedContactView;
	ShowDelayDialogListener(DelayedContactView delayedContactView) {
		this.delayedContactView=delayedContactView;
	}
	@Override
	public void onClick(View v) {
		InputDialog dialog=new InputDialog(delayedContactView.activity, InputType.TYPE_CLASS_NUMBER, 1, 
				delayedContactView.activity.getString(R.string.delay_seconds), delayedContactView.delaySeconds+"",
				new DelayInputListener(delayedContactView));
		dialog.show();
	}
}
