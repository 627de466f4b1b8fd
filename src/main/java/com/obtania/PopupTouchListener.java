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
			int currentHieght = this.activity.popupMenu.contentHeight();
			if (currentHieght != 0) {
				if (this.activity.popupMode == 4.0F) {
					this.activity.widePopupWidth = currentHieght;
				} else {
					this.activity.mediumPopupWidth = currentHieght;
				}
			}

			if (currentWidth != 0) {
				this.activity.narrowPopupWidth = currentWidth;
			}
		}
		if (this.activity.popupMenu != null && this.activity.popupMenu.isShowing()) {
			this.activity.popupMenu.dismiss();
		}
		this.activity.touchX = event.getRawX();
		this.activity.touchY = event.getRawY();
		return false;
	}
}
