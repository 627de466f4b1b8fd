/*
 * Runs a script file as root by writing a chmod, the script call with its pause argument, and exit
 * into a su process's input. It then waits for su to end and logs its exit code.
 */
package com.obtania.timedo.util;

import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;

public final class RootShell {
	public static void runRootScript(String pauseTimeMs, String scriptFile) {
		execCommands(new String[] { "chmod 755 " + scriptFile + "\n\n",
				scriptFile + " " + pauseTimeMs + "\n\n", 
				"exit" + "\n\n"});
	}

	private static void execCommands(String[] commands) {
		OutputStream outputStream = null;
		try {
			Process process = Runtime.getRuntime().exec("su");
			outputStream = process.getOutputStream();
			for (int i = 0; i < commands.length; i++) {
				// Each command is written and flushed on its own, and its trailing newlines end
				// the line for the shell.
				byte[] command = commands[i].getBytes();
				Log.v("command", "" + commands[i]);
				outputStream.write(command);
				outputStream.flush();
			}
			int resultCode = process.waitFor();
			Log.v("resultCode", "" + resultCode);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		} finally {
			// Only the input stream is closed here. IO errors and interrupts are printed and are
			// not passed on to the caller.
			try {
				if (outputStream != null) {
					outputStream.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
