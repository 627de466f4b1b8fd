/*
 * onCreate hides the window and posts this Runnable after the wait. run fills in the caller and
 * starts vibration and ringtone, and onClick stops the ring and either moves to the talking state
 * or finishes. ringTime nonzero means the call was shown and answerTime nonzero means it was
 * answered; onDestroy reads both to build the call-log row.
 */
package com.obtania.task.view.other;

import android.app.Activity;
import android.content.ContentValues;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.CallLog;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.obtania.log.TaskTimer;
import com.obtania.timedo.R;
import com.obtania.timedo.util.ContactNameResolver;

/**
 * Started by the fake call step: stays hidden for EXTRA_WAIT_TIME seconds, then shows an incoming
 * call from EXTRA_PHONE_NUMBER and rings. Answer stops the ringing and shows the call going;
 * decline or hang up ends it. With EXTRA_ADD_TO_CALL_LOG the call goes into the call log, as
 * missed when it was never answered.
 */
public class FakePhoneActivity extends Activity implements Runnable, View.OnClickListener
{
	private final Handler handler = new Handler ();
	private MediaPlayer player;
	private Vibrator vibrator;
	private String number;
	private boolean addToCallLog;
	private long ringTime, answerTime;

	@Override
	protected void onCreate (Bundle savedInstanceState)
	{
		super.onCreate (savedInstanceState);
		getWindow ().addFlags (WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
				| WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView (R.layout.other_fake_phone_income);
		number = getIntent ().getStringExtra ("com.obtania.extra.fakePhone.EXTRA_PHONE_NUMBER");
		// Call logging is on unless the extra says false.
		addToCallLog = getIntent ().getBooleanExtra ("com.obtania.extra.fakePhone.EXTRA_ADD_TO_CALL_LOG", true);
		vibrator = (Vibrator) getSystemService (VIBRATOR_SERVICE);
		findViewById (R.id.other_fake_phone_answer).setOnClickListener (this);
		findViewById (R.id.other_fake_phone_decline).setOnClickListener (this);
		// The window stays hidden until run fires; the default wait is 30 seconds.
		setVisible (false);
		handler.postDelayed (this, getIntent ().getIntExtra ("com.obtania.extra.fakePhone.EXTRA_WAIT_TIME", 30) * 1000L);
	}

	/** The wait is over: shows the call and rings. */
	@Override
	public void run ()
	{
		// A null or empty resolved name shows the unknown-caller text instead.
		String name = ContactNameResolver.resolveDisplayName (this, number);
		((TextView) findViewById (R.id.other_fake_phone_name)).setText (name == null || name.length () == 0 ? getString (R.string.other_fake_phone_unknown) : name);
		((TextView) findViewById (R.id.other_fake_phone_number)).setText (number);
		((TextView) findViewById (R.id.other_fake_phone_state)).setText (R.string.other_fake_phone_incoming);
		setVisible (true);
		ringTime = System.currentTimeMillis ();
		// Waits 1 s, vibrates 1 s, and repeats from index 0 until stopRinging cancels it.
		vibrator.vibrate (new long[] { 1000, 1000 }, 0);
		// If the ringtone cannot play, the call still shows and vibrates, and the error is only
		// printed.
		try
		{
			player = new MediaPlayer ();
			player.setAudioStreamType (AudioManager.STREAM_RING);
			player.setDataSource (this, RingtoneManager.getDefaultUri (RingtoneManager.TYPE_RINGTONE));
			player.setLooping (true);
			player.prepare ();
			player.start ();
		}
		catch (Exception e)
		{
			e.printStackTrace ();
		}
	}

	@Override
	public void onClick (View view)
	{
		stopRinging ();
		// Only the first answer press switches to talking; decline, hang up or any later press
		// finishes. Every press stops the ring first.
		if (view.getId () == R.id.other_fake_phone_answer && answerTime == 0)
		{
			answerTime = System.currentTimeMillis ();
			((TextView) findViewById (R.id.other_fake_phone_state)).setText (R.string.other_fake_phone_talking);
			view.setVisibility (View.GONE);
			((Button) findViewById (R.id.other_fake_phone_decline)).setText (R.string.other_fake_phone_hangup);
		}
		else
			finish ();
	}

	private void stopRinging ()
	{
		vibrator.cancel ();
		// player is nulled after release, so a second call, as from onClick and then onDestroy,
		// releases nothing again.
		if (player != null)
		{
			player.release ();
			player = null;
		}
	}

	@Override
	protected void onDestroy ()
	{
		handler.removeCallbacks (this);
		// A call that was never shown is not logged at all.
		boolean shown = ringTime != 0;
		stopRinging ();
		if (shown && addToCallLog)
		{
			ContentValues values = new ContentValues ();
			values.put (CallLog.Calls.NUMBER, number);
			values.put (CallLog.Calls.DATE, ringTime);
			// Duration is whole seconds since answering: a hang-up 95,400 ms after answer stores
			// 95. An unanswered call stores 0 and is logged as missed.
			values.put (CallLog.Calls.DURATION, answerTime == 0 ? 0 : (System.currentTimeMillis () - answerTime) / 1000);
			values.put (CallLog.Calls.TYPE, answerTime == 0 ? CallLog.Calls.MISSED_TYPE : CallLog.Calls.INCOMING_TYPE);
			// NEW set to 1 marks the entry as not yet seen.
			values.put (CallLog.Calls.NEW, 1);
			getContentResolver ().insert (CallLog.Calls.CONTENT_URI, values);
		}
		super.onDestroy ();
		TaskTimer.scheduleService (FakePhoneActivity.class.getName (), 10);
	}
}
