/*
 * Touch listener on the task list. It caches the popup's measured size into the activity, closes
 * any open popup and records the raw touch point that the following item click uses to place the
 * popup.
 */
package com.obtania;

import android.view.MotionEvent;
import android.view.View;

final class PopupTouchListener implements View.OnTouchListener {
	final Main activity;

	PopupTouchListener(Main parent) {
		this.activity = parent;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (this.activity.popupMenu != null) {
			int currentWidth = this.activity.popupMenu.contentWidth();
			int currentHeight = this.activity.popupMenu.contentHeight();
			// A size of 0 means the popup has not been measured yet, so the defaults are kept. The
			// height is stored under whichever layout matches the current item count.
			if (currentHeight != 0) {
				if (this.activity.popupItemCount == 4.0F) {
					this.activity.fourItemPopupHeight = currentHeight;
				} else {
					this.activity.threeItemPopupHeight = currentHeight;
				}
			}

			if (currentWidth != 0) {
				this.activity.popupWidth = currentWidth;
			}
		}
		if (this.activity.popupMenu != null && this.activity.popupMenu.isShowing()) {
			this.activity.popupMenu.dismiss();
		}
		this.activity.touchX = event.getRawX();
		this.activity.touchY = event.getRawY();
		// Returning false lets the list keep handling the touch, so item clicks still fire.
		return false;
	}
}
