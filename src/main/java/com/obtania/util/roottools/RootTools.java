package com.obtania.util.roottools;

import java.util.List;
import java.util.concurrent.TimeoutException;

import android.util.Log;

/**
 * The root library's entry points: its debug log and the root commands that the steps run.
 * Callers check for root first.
 */
public final class RootTools {
	/** Milliseconds to wait after each command batch. */
	static int sleepDelay = 0;

	public static void log(String msg) {
		log(RootToolsConfig.version, msg);
	}

	public static void log(String tag, String msg) {
		if (RootToolsConfig.debugEnabled && msg != null)
			Log.d(tag, msg);
	}

	public static List<String> run(String command, int timeout) throws TimeoutException {
		return runCommand(command, timeout);
	}

	/** Runs one command in a root shell and returns its output lines. */
	public static List<String> runCommand(String command, int timeout) throws TimeoutException {
		return new ShellExecutor().runCommands(new String[] { command }, 0, null, true, timeout);
	}

	/** Restarts Android's user space by killing system_server as root. */
	public static void hotReboot() {
		try {
			PidFinder finder = new PidFinder("system_server");
			new ShellExecutor().runCommands(new String[] { "ps" }, 0, finder, true,
					RootToolsConfig.timeout);
			if (finder.getResult() != null)
				runCommand("kill -9 " + finder.getResult(), RootToolsConfig.timeout);
		} catch (TimeoutException e) {
			log("hot reboot timed out");
		}
	}
}
