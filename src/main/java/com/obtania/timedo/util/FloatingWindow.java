/*
 * Shows a caller's view as an overlay window inside an inflated container, either at given offsets
 * or at a random position, and removes it again on hide. Each show first hides any overlay already
 * shown, so one instance has at most one overlay at a time. The touch listener returned by show
 * reads and writes this object's package-private fields (positions, move count, layout params) and
 * moves the overlay once the caller attaches it to a view.
 */
package com.obtania.timedo.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.obtania.timedo.R;

import java.util.Random;

public final class FloatingWindow {

	public FloatingWindow(Context context) {
		this.context = context;
		windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
	}

	WindowManager windowManager;

	LinearLayout floatView;
	WindowManager.LayoutParams layoutParams;

	float rawX;
	float rawY;
	float downX;
	float downY;
	/**
	 * Set by the touch listener: true from a press until a drag starts moving the view.
	 */
	boolean moving;
	/**
	 * Re-read from preferences on each show; it is 25 when no value is stored.
	 */
	int statusBarHeight = 0;
	int moveCount = 0;

	private boolean showing = false;
	private Context context;

	public final View.OnTouchListener show(View view) {
		// Picks x from 0 to the width and y from 0 to the height, inclusive. For a 1080-wide
		// display, nextInt(1081) gives 0 to 1080. With center gravity these are offsets from the
		// screen center.
		int screenWidth = windowManager.getDefaultDisplay().getWidth();
		int screenHeight = windowManager.getDefaultDisplay().getHeight();
		View.OnTouchListener onTouchListener = show(view, new Random()
				.nextInt(screenWidth + 1), new Random().nextInt(screenHeight + 1));
		return onTouchListener;
	}

	public final View.OnTouchListener show(View view, int x, int y) {
		// Removes the previous overlay first, so floatView can be replaced without leaving the old
		// one on screen.
		hide();
		SharedPreferences settings = context.getSharedPreferences(
				"SHARE_PRE_WINDOW_ATTRIBUTE", Context.MODE_PRIVATE);
		statusBarHeight = settings.getInt(
				"WINDOW_ATTRIBUTE_STATEBAR_HEIGHT", 25);

		LayoutInflater inflater = LayoutInflater.from(context);

		floatView = (LinearLayout) inflater.inflate(R.layout.floating_window,
				null);

		layoutParams = new WindowManager.LayoutParams();
		layoutParams.type = WindowManager.LayoutParams.TYPE_PRIORITY_PHONE;
		layoutParams.format = PixelFormat.TRANSPARENT;
		// These flags keep the overlay from taking focus or blocking touches outside it, show it
		// over the lock screen, and turn the screen on and keep it on while the overlay is shown.
		layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

		layoutParams.flags = layoutParams.flags
				| WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
				| WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD;

		layoutParams.flags = layoutParams.flags
				| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON;

		layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		layoutParams.alpha = 1.0f;
		layoutParams.gravity = Gravity.CENTER;

		// A value of -1 for either coordinate leaves that offset at 0, which is the center under
		// CENTER gravity.
		if (x != -1) {
			layoutParams.x = x;
		}
		if (y != -1) {
			layoutParams.y = y;
		}
		// The passed view must not already have a parent, or addView throws.
		floatView.addView(view);
		windowManager.addView(floatView, layoutParams);
		showing = true;
		return touchListener;
	}

	/**
	 * Created once per instance, so every show returns the same listener.
	 */
	private View.OnTouchListener touchListener = new DragTouchListener(this);

	public final boolean isShowing() {
		return showing;
	}

	/**
	 * Does nothing when no overlay is shown, so calling it twice removes the view only once.
	 */
	public final void hide() {
		if (showing) {
			windowManager.removeView(floatView);
			showing = false;
		}
	}

	public final void dismiss() {
		hide();
	}
}
