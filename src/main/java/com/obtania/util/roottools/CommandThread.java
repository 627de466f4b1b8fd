/*
 * Writes a batch of commands to the executor's shared shell process and collects what the shell
 * prints; su or sh is started only when no process is held yet. After each command it sleeps
 * sleepTime milliseconds, then sends exit so that both output streams end and waitFor can return.
 * Lines go to the callback, or into output when there is none, and exitCode keeps -911 unless
 * waitFor returns. executor.close is called in the finally block whether the run succeeds or
 * fails.
 */
package com.obtania.util.roottools;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs commands in one shell (root or not), handing each output line to the callback, or keeping
 * them in output when there is none.
 */
final class CommandThread extends Thread {
	private final ShellExecutor executor;
	private final String[] commands;
	private final int sleepTime;
	private final ShellCallback callback;
	private final boolean useRoot;
	/** -911 until the shell exits: ShellExecutor takes it for a timeout. */
	int exitCode = -911;
	List<String> output = new ArrayList<String>();

	private CommandThread(ShellExecutor executor, String[] commands, int sleepTime,
			ShellCallback callback, boolean useRoot) {
		this.executor = executor;
		this.commands = commands;
		this.sleepTime = sleepTime;
		this.callback = callback;
		this.useRoot = useRoot;
	}

	// Access constructor for the private one
	CommandThread(ShellExecutor executor, String[] commands, int sleepTime,
			ShellCallback callback, boolean useRoot, byte unused) {
		this(executor, commands, sleepTime, callback, useRoot);
	}

	@Override
	public final void run() {
		try {
			// An existing process is reused, so useRoot only matters when a new shell has to be
			// started.
			if (executor.process == null)
				executor.process = Runtime.getRuntime().exec(useRoot ? "su" : "sh");
			Process process = executor.process;
			// The callback is put on the executor and given the process before any command is
			// written.
			executor.listener = callback;
			if (callback != null)
				callback.setProcess(process);
			OutputStreamWriter in = new OutputStreamWriter(process.getOutputStream());
			for (String command : commands) {
				in.write(command + "\n");
				in.flush();
				Thread.sleep(sleepTime);
			}
			// Without exit the shell would keep waiting for input and its streams would not end,
			// so the reads below would not finish.
			in.write("exit\n");
			in.flush();
			// Standard output is read to its end before standard error is read.
			read(new BufferedReader(new InputStreamReader(process.getInputStream())), false);
			read(new BufferedReader(new InputStreamReader(process.getErrorStream())), true);
			exitCode = process.waitFor();
			if (callback != null)
				callback.onDone();
		} catch (Exception e) {
			if (callback != null)
				callback.onError(e);
		} finally {
			executor.close();
		}
	}

	private void read(BufferedReader reader, boolean error) throws java.io.IOException {
		String line;
		while ((line = reader.readLine()) != null) {
			// With no callback, lines from both streams go into one list, all standard output
			// lines first.
			if (callback == null)
				output.add(line);
			else if (error)
				callback.onErrorOutput(line);
			else
				callback.onOutput(line);
		}
	}
}
