package com.obtania.task.view.other;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;

/**
 * Runs "getevent -t" in su and adds each event line, "[ seconds] device: type code value", to the
 * screen's eventLines until stopReading ends su.
 */
final class EventLineReader extends Thread
{
	final TouchFullScreen screen;
	private volatile Process process;

	EventLineReader (TouchFullScreen screen)
	{
		this.screen = screen;
	}

	@Override
	public void run ()
	{
		try
		{
			process = Runtime.getRuntime ().exec ("su");
			OutputStream out = process.getOutputStream ();
			out.write ("getevent -t\n".getBytes ());
			out.flush ();
			BufferedReader in = new BufferedReader (new InputStreamReader (process.getInputStream ()));
			String line;
			while ((line = in.readLine ()) != null)
				if (line.matches ("\\[\\s*[0-9.]+\\]\\s+\\S+:\\s+\\p{XDigit}+\\s+\\p{XDigit}+\\s+\\p{XDigit}+\\s*"))
					synchronized (screen.eventLines)
					{
						screen.eventLines.add (line.trim ());
					}
		}
		catch (IOException e)
		{
		}
	}

	void stopReading ()
	{
		if (process != null)
			process.destroy ();
	}
}
