/*
 * Rebuilds the shared GestureSettingView.gestureList from the screen's event lines while a
 * non-cancellable progress dialog is shown, and then finishes the screen. The lines are first
 * sorted by their leading time. Each line then becomes a pair: its delay in milliseconds since the
 * previous line, and its second word plus its next three words converted from hex to decimal.
 */
package com.obtania.task.view.other;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.util.Pair;

import com.obtania.task.view.settings.GestureSettingView;
import com.obtania.timedo.R;

import java.util.Collections;

final class LogImportTask extends AsyncTask<Object, Object, Object>
{
	private final ProgressDialog dialog;
	final TouchFullScreen screen;

	private LogImportTask (TouchFullScreen screen)
	{
		this.screen = screen;
		dialog = new ProgressDialog (screen);
	}

	/**
	 * The byte argument is ignored; this constructor only delegates to the private one.
	 */
	LogImportTask (TouchFullScreen screen, byte unused)
	{
		this (screen);
	}

	@Override
	protected Object doInBackground (Object... params)
	{
		GestureSettingView.gestureList.clear ();
		Collections.sort (screen.eventLines, new TimeEntryComparator (this));
		double lastTime = 0;
		if (screen.eventLines.size () != 0)
		{
			// Seeding lastTime with the earliest time makes the first pair's delay 0. On an empty
			// list the loop is skipped and gestureList stays empty.
			lastTime = Double.parseDouble (screen.eventLines.get (0).replaceFirst ("\\[\\s{0,}", "").replace ("]", "").split ("\\s{1,}")[0]);
			Log.e ("lastTime", lastTime + "");
		}
		
		for (String eventLine : screen.eventLines)
		{
			String bareLine = eventLine.replaceFirst ("\\[\\s{0,}", "").replace ("]", "").replace (":", "");
			String[] words = bareLine.split ("\\s{1,}");
			double time = Double.parseDouble (words[0]);
			
			// Seconds to the nearest whole millisecond: 100.250 then 100.300 gives 50.
			long delay = Math.round ((time - lastTime) * 1000);

			// Each hex field becomes decimal, e.g. 0035 gives 53. A line with fewer than five
			// words, or with a field that is not hex, throws here.
			String latterPart = words[1] + " " + Long.parseLong (words[2], 16) + " " + Long.parseLong (words[3], 16) + " " + Long.parseLong (words[4], 16);
			GestureSettingView.gestureList.add (new Pair<Long, String> (delay, latterPart));
			lastTime = time;
		}
		return true;
	}

	@Override
	protected void onPreExecute ()
	{
		dialog.setMessage (screen.getString (R.string.saving_task));
		dialog.setCancelable (false);
		dialog.setCanceledOnTouchOutside (false);
		dialog.show ();
	}

	@Override
	protected void onPostExecute (Object result)
	{
		if (dialog.isShowing ())
			dialog.dismiss ();
		screen.finish ();
	}

}
