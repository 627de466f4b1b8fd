package com.obtania.task.view.other;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.TextView;

import com.obtania.timedo.R;
import com.obtania.timedo.util.RootUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Records a gesture for the gesture step. Action type 1 (the record button) reads root
 * "getevent -t" lines into eventLines while the user touches the screen; Back then hands them to
 * LogImportTask, which fills the gesture list and closes the screen. Action type 2 (the stop
 * button) closes any recording screen through ScreenFinishReceiver, dropping what it read.
 */
public class TouchFullScreen extends Activity
{
	static final String ACTION_FINISH = "com.obtania.action.TOUCH_SCREEN_FINISH";

	final List<String> eventLines = new ArrayList<String> ();
	private final ScreenFinishReceiver finishReceiver = new ScreenFinishReceiver (this);
	private EventLineReader reader;

	@Override
	protected void onCreate (Bundle savedInstanceState)
	{
		super.onCreate (savedInstanceState);
		setContentView (R.layout.gesture_screen);
		registerReceiver (finishReceiver, new IntentFilter (ACTION_FINISH));
		if (getIntent ().getIntExtra ("extra_ACTION_TYPE", 1) == 2)
			sendBroadcast (new Intent (ACTION_FINISH));
		else if (!RootUtils.checkRootAndNotify (this) || !RootUtils.execAsRoot (""))
			finish ();
		else
		{
			((TextView) findViewById (R.id.gesture_screen_textview1)).setText (R.string.click_screen_recording1);
			((TextView) findViewById (R.id.gesture_screen_textview2)).setText (R.string.click_screen_recording2);
			reader = new EventLineReader (this);
			reader.start ();
		}
	}

	@Override
	public void onBackPressed ()
	{
		if (reader == null)
		{
			super.onBackPressed ();
			return;
		}
		reader.stopReading ();
		reader = null;
		((TextView) findViewById (R.id.gesture_screen_textview1)).setText (R.string.click_screen_save1);
		((TextView) findViewById (R.id.gesture_screen_textview2)).setText (R.string.click_screen_save2);
		new LogImportTask (this, (byte) 0).execute ();
	}

	@Override
	protected void onDestroy ()
	{
		if (reader != null)
			reader.stopReading ();
		unregisterReceiver (finishReceiver);
		super.onDestroy ();
	}
}
