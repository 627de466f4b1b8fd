package com.obtania.util.roottools;

import java.io.Serializable;

/**
 * An abstract class for status callback of the Shell commands.
 */
public abstract class ShellCallback {

	private Process process = null;
	
	private Serializable result = null;
	
	private int status = 0;
	
	/**
	 * Returns this so calls can be chained; a String result fits because it is Serializable.
	 */
	public final ShellCallback setResult(Serializable result) {
		this.result = result;
		return this;
	}
	
	public final ShellCallback setProcess(Process process) {
		this.process = process;
		return this;
	}
	
	/**
	 * Progress callback on shell command - called for each output line.
	 * @param output Command result line.
	 */
	public abstract void onOutput(String output);
	
	/**
	 * Progress callback on shell command - called for each error output line.
	 * @param errorOutput Command error line.
	 */
	public abstract void onErrorOutput(String errorOutput);
	
	/**
	 * Completion callback on shell command.
	 */
	public abstract void onDone();
	
	/**
	 * Error callback on shell command.
	 * @param e Exception encountered
	 */
	public abstract void onError(Exception e);
	
	/**
	 * Returns the result for this callback.
	 * @return Result for this callback.
	 */
	public final Serializable getResult() {
		return this.result;
	}
	
	/**
	 * Marks a shell command as failed.
	 */
	public final ShellCallback markFailed() {
		// Status starts at 0; this sets it to 1 and nothing here ever sets it back.
		this.status = 1;
		return this;
	}
	
	/**
	 * Callers check for 1 to tell a failed command from one that ran.
	 */
	public final int getStatus() {
		return this.status;
	}
}
