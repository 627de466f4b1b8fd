package com.obtania.util.roottools;

import java.util.List;
import java.util.concurrent.TimeoutException;

final class ShellExecutor {
	protected Process process = null;
	protected ShellCallback listener = null;

	/**
	 * Runs the commands on a worker thread and waits for it to finish.
	 * 
	 * @param commands
	 *            All the commands as an array of strings
	 * @param sleepTime
	 * @param callback
	 *            Put a shell callback here
	 * @param useRoot
	 * @param timeOfCommand
	 *            -1 uses the default timeout of 5 minutes, other values are in
	 *            milliseconds
	 * @return Output of the command
	 */
	final List<String> runCommands(String[] commands, int sleepTime,
			ShellCallback callback, boolean useRoot, int timeOfCommand)
			throws TimeoutException {

		RootTools.log(RootToolsConfig.version, "Sending "
				+ String.valueOf(commands.length) + " shell command"
				+ (commands.length > 1 ? "s" : ""));

		CommandThread thread = new CommandThread(this, commands, sleepTime,
				callback, useRoot, (byte) 0);
		thread.start();

		// -1 means 300000 ms (5 minutes). A value of 0 makes join wait without limit.
		long timeoutMs = timeOfCommand == -1 ? 300000 : timeOfCommand;
		try {
			thread.join(timeoutMs);

			Thread.sleep(RootTools.sleepDelay);

			// Only exit code -911 is reported as a timeout. If the thread is still running when
			// join returns, its output so far is returned.
			if (thread.exitCode == -911) {
				throw new TimeoutException();
			}

			return thread.output;
		} catch (InterruptedException e) {
			// Stops the worker and restores this thread's interrupt flag before the interrupt is
			// reported as a timeout.
			thread.interrupt();
			Thread.currentThread().interrupt();
			throw new TimeoutException();
		}
	}

	public final void close() {
		if (this.process != null) {
			try {
				this.process.destroy();
			} catch (Exception e) {
				// ignored
			}
			this.process = null;
		}

		if (this.listener != null) {
			this.listener = null;
		}
	}
}
