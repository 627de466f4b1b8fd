/*
 * Collects process IDs from command output lines that mention the given process name, taking
 * capture group 1 of the configured pattern and accumulating the IDs on the callback as one
 * space-separated result.
 */
package com.obtania.util.roottools;

import java.util.regex.Matcher;

final class PidFinder extends ShellCallback {
	private final String processName;
	
	PidFinder(String processName) {
		this.processName = processName;
	}

	@Override
	public final void onOutput(String output) {
		if (output.contains(this.processName)) {
			Matcher matcher = RootToolsConfig.pidPattern.matcher(output);
			try {
				if (matcher.find()) {
					String foundPid = matcher.group(1);
					// Each further match is appended to the string, so pids 12 then 34 give the
					// result "12 34".
					if (getResult() != null)
						setResult(getResult() + " " + foundPid);
					else
						setResult(foundPid);
					RootTools.log("Found pid: " + foundPid);
				} else {
					RootTools.log("Matching in ps command failed!");
				}
			} catch (Exception e){
				RootTools.log("Error with regex!");
				e.printStackTrace();
			}
		}
	}

	@Override
	public final void onDone() {}

	@Override
	public final void onError(Exception exception) {
		// Only the failure status is recorded; the exception itself is dropped.
		markFailed();
	}

	@Override
	public final void onErrorOutput(String errorOutput) {}
}
