/*
 * Runnable that scrolls the sanity-check tools' scroll view all the way down when run.
 */
package com.obtania.util.roottools;

import android.view.View;

final class ScrollToBottomTask implements Runnable {
	final SanityCheckRootTools tools;
	
	ScrollToBottomTask(SanityCheckRootTools tools) {
		this.tools = tools;
	}
	
	@Override
	public final void run() {
		this.tools.scrollView.fullScroll(View.FOCUS_DOWN);
	}
}
