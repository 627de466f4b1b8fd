/*
 * Applies UI updates to a SanityCheckRootTools instance, choosing by the message's "action" int: 1
 * shows the progress dialog, 2 appends optional text and hides it, 3 appends text, 4 replaces the
 * dialog message; other values do nothing.
 */
package com.obtania.util.roottools;

import android.os.Handler;
import android.os.Message;

final class SanityCheckHandler extends Handler {
	final SanityCheckRootTools tools;
	
	private SanityCheckHandler(SanityCheckRootTools tools) {
		this.tools = tools;
	}
	
	// Access constructor for the private one
	SanityCheckHandler(SanityCheckRootTools tools, byte unused) {
		this(tools);
	}
	
	@Override
	public final void handleMessage(Message msg) {
		int action = msg.getData().getInt("action");
		String text = msg.getData().getString("text");
		switch(action) {
		case 1:
			this.tools.progressDialog.show();
			this.tools.progressDialog.setMessage("Running Root Library Tests...");
			break;
		case 2:
			if (text != null)
				this.tools.appendOutput(text);
			this.tools.progressDialog.hide();
			break;
		case 3:
			this.tools.appendOutput(text);
			break;
		case 4:
			this.tools.progressDialog.setMessage(text);
			break;
		}
		
	}
}
