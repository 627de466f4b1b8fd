/*
 * Sends standard and error output lines, each with a trailing newline, plus a final "Done."
 * banner, to SanityLog under code 3; exceptions go under code 2 and set failed status.
 */
package com.obtania.util.roottools;

final class SanityOutputCallbackCopy extends ShellCallback {
	final SanityLog log;
	
	SanityOutputCallbackCopy(SanityLog log) {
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
