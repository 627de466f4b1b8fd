/*
 * Applies a mode choice to DelayedContactView by storing it and then hiding the contact row and
 * its divider for mode 0 or showing them for any other mode.
 */
package com.obtania.task.view.settings;

import android.view.View;

import com.obtania.widget.IntCallback;

final class DelayedContactModeListener implements IntCallback {
	final DelayedContactView delayedContactView;
	
	DelayedContactModeListener(DelayedContactView delayedContactView) {
		this.delayedContactView=delayedContactView;
	}
	
	@Override
	public void onValue(int newValue) {
		delayedContactView.mode=newValue;
		
		if (delayedContactView.mode==0) {
			delayedContactView.hideExtras();
		}else {
			delayedContactView.contactItem.setVisibility(View.VISIBLE);
			delayedContactView.contactDivider.setVisibility(View.VISIBLE);
		}
	}
}
