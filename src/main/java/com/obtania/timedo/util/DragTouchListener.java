/*
 * Drags a FloatingWindow's overlay by writing touch positions into the window's shared fields. The
 * layout moves only after enough move events have arrived.
 */
package com.obtania.timedo.util;

import android.view.MotionEvent;
import android.view.View;

final class DragTouchListener implements View.OnTouchListener {

	final FloatingWindow window;

	DragTouchListener(FloatingWindow window) {
		this.window = window;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		window.rawX = event.getRawX();
		// The raw Y is shifted up by the status bar height stored in the window.
		window.rawY = event.getRawY() - window.statusBarHeight;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			window.moving = true;
			window.moveCount = 0;
			window.downX = event.getX();
			window.downY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			// The first six move events after a press only increase the count. After that, a move
			// whose raw Y differs from the press offset by more than 6 px repositions the view.
			if (window.moveCount > 5 && Math.abs(window.rawY - window.downY) > 6f) {
				window.moving = false;
				window.layoutParams.x = (int) (window.rawX - window.downX);
				window.layoutParams.y = (int) (window.rawY - window.downY);
				window.windowManager.updateViewLayout(window.floatView, window.layoutParams);
				break;
			} else {
				window.moveCount++;
			}
			break;
		case MotionEvent.ACTION_UP:
			window.downX = window.downY = 0f;
		}
		// Returns true, consuming the event, once a drag has moved the view. While moving is still
		// true the event is left for other listeners.
		return window.moving ? false : true;
	}
}
