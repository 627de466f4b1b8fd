/*
 * Forwards every output and error line, newline-terminated, and a closing "Done." banner to a
 * SanityLog under code 3; an exception is logged under code 2 and marks the callback failed.
 */
package com.obtania.util.roottools;

final class SanityOutputCallback extends ShellCallback {
	final SanityLog log;
	
	SanityOutputCallback(SanityLog log) {
		this.log = log;
	}
	
	@Override
	public final void onOutput(String output) {
		this.log.append(3, output + '\n');
	}

	@Override
	public final void onDone() {
		this.log.append(3, "------\nDone.\n");
	}

	@Override
	public final void onError(Exception e) {
		this.log.append(2, "ERROR: " + e);
		markFailed();
	}

	@Override
	public final void onErrorOutput(String errorOutput) {
		this.log.append(3, errorOutput + '\n');
		
	}
}
