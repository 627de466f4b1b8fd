/*
 * Moves a sliding panel, the first child, by its left margin between minMargin (hidden, minus the
 * panel width) and maxMargin (0, fully shown), beside a main view sized to the screen width.
 * Touches on the view given to setTouchView reach onTouch. onTouch drags the panel with the finger
 * once a mostly horizontal move passes the touch slop, and on release it calls open() or close()
 * to finish the move. onLayout must run before any touch is handled, since it sets slidingParams
 * and minMargin.
 */
package com.obtania.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.obtania.util.R;

public class SlidingLayout extends LinearLayout implements View.OnTouchListener {
	
	private ViewGroup.MarginLayoutParams mainParams;
	View slidingView;
	ViewGroup.MarginLayoutParams slidingParams;
	/**
	 * maxMargin stays 0 and minMargin is set in onLayout; drags clamp the margin into this range.
	 */
	int maxMargin; 
	int minMargin;
	private int openMargin = 270;
	private View touchView;
	private OnTouchListener touchListener;
	private float currentX;
	private float currentY;
	private float downX;
	private float downY;
	private float upX;

	private boolean openedByDefault;
	/**
	 * Read as the panel's resting state: it picks which drag direction may start and which release
	 * rule applies.
	 */
	boolean opened;
	/**
	 * True while a horizontal drag is under way; in this class only stopScrolling clears it once
	 * it is set.
	 */
	boolean scrolling;
	/**
	 * Set once vertical travel passes the slop before any drag starts; it blocks dragging until
	 * the finger lifts.
	 */
	private boolean verticalScroll;
	private int touchSlop;
	private int screenWidth;
	private VelocityTracker velocityTracker;

	private View mainView;
	

	public SlidingLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		opened = false;
		maxMargin = 0;
		scrolling = false;
		
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		screenWidth = windowManager.getDefaultDisplay().getWidth();
		// Finger travel, in pixels, before a move counts as a drag.
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.slidingLayout);
		// Read from the layout's XML attributes, false when absent; onLayout uses it to place the
		// panel.
		openedByDefault = a.getBoolean(R.styleable.slidingLayout_leftLayoutShow, false);
		a.recycle();
	}

	// Pause between two steps of the sliding animation.
	static void sleepStep() {
		try {
			// An interrupt ends the pause early; the exception is printed and the method returns
			// normally.
			Thread.sleep(15L);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	static void stopScrolling(SlidingLayout layout) {
		layout.scrolling = false;
	}

	/**
	 * Units of 1000 give pixels per second. The sign is kept, positive to the right, so callers get
	 * direction as well as speed.
	 */
	private int getVelocityX() {
		// Valid only while velocityTracker exists; the release branch calls this before the
		// tracker is recycled.
		velocityTracker.computeCurrentVelocity(1000);
		return (int)velocityTracker.getXVelocity();
	}
	
	final void resetPressedState() {
		if (touchView != null) {
			touchView.setPressed(false);
			touchView.setSelected(false);
		}
	}
	
	public final void open() {
		// open passes 30 and close passes -30 to SlidingAnimationTask; only the sign differs.
		new SlidingAnimationTask(this).execute(30);
	}
	
	public final void setTouchListener(OnTouchListener listener) {
		touchListener = listener;
	}

	public final void setTouchView(View touchView) {
		this.touchView = touchView;
		this.touchView.setOnTouchListener(this);
	}
	
	public final void close() {
		new SlidingAnimationTask(this).execute(-30);
	}
	
	public final boolean isOpened() {
		return opened;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Runs only on a size or position change, so later layout passes do not reset a panel that
		// was dragged or animated.
		if (changed) {
			slidingView = getChildAt(0);
			slidingParams = (ViewGroup.MarginLayoutParams) slidingView.getLayoutParams();
			openMargin = screenWidth - slidingParams.width;
			minMargin = -slidingParams.width;
			if (openedByDefault == true) {
				// A margin of 0 shows the whole panel, while minMargin puts it just off the left
				// edge.
				slidingParams.leftMargin = maxMargin;
				opened = true;
			} else {
				slidingParams.leftMargin = minMargin;
				opened = false;
			}
			
			slidingView.setLayoutParams(slidingParams);
			
			mainView = getChildAt(1);
			mainParams = (ViewGroup.MarginLayoutParams) mainView.getLayoutParams();
			mainParams.width = screenWidth;
			mainView.setLayoutParams(mainParams);
		}
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// Forwarded first; its return value does not change what this method returns.
		if (touchListener != null)
			touchListener.onTouch(v, event);
		
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);
		
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getRawX();
			downY = event.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			// Every assignment below clamps into range, so this check only skips moves while the
			// margin sits outside it.
			if (slidingParams.leftMargin > maxMargin 
					|| slidingParams.leftMargin < minMargin) {
				break;
			}
			currentX = event.getRawX();
			currentY = event.getRawY();
			int dx = (int) (currentX - downX);
			int dy = (int) (currentY - downY);
			// Panel width 300 gives minMargin -300. If the panel is closed and the finger is 120
			// px right of the down point, the margin becomes -180; if it is open and the finger is
			// 50 px left, the margin becomes -50.
			if (scrolling == true && verticalScroll == false) {

				if (opened == false) {
					slidingParams.leftMargin = dx + minMargin;
				} else {
					slidingParams.leftMargin = dx;
				}
				slidingParams.leftMargin = 
						(slidingParams.leftMargin > maxMargin) ? 
								maxMargin : slidingParams.leftMargin;
				slidingParams.leftMargin = 
						(slidingParams.leftMargin < minMargin) ? 
								minMargin : slidingParams.leftMargin;
				slidingView.setLayoutParams(slidingParams);
			} else if (!opened && dx >= touchSlop 
					&& Math.abs(dy) <= touchSlop
					&& verticalScroll == false) {
				// A drag starts only on a move past the slop with little vertical travel:
				// rightward when the panel is closed, as here, or leftward when it is open, as in
				// the next branch.
				scrolling = true;
				slidingParams.leftMargin = minMargin + dx;
				slidingParams.leftMargin = 
						(slidingParams.leftMargin > maxMargin) ? 
								maxMargin : slidingParams.leftMargin;
				slidingParams.leftMargin = 
						(slidingParams.leftMargin < minMargin) ? 
								minMargin : slidingParams.leftMargin;
				slidingView.setLayoutParams(slidingParams);
			} else if (opened && -dx >= touchSlop 
					&& Math.abs(dy) <= touchSlop
					&& verticalScroll == false) {
				scrolling = true;
				slidingParams.leftMargin = dx;
				slidingParams.leftMargin = 
						(slidingParams.leftMargin > maxMargin) ? 
								maxMargin : slidingParams.leftMargin;
				slidingParams.leftMargin = 
						(slidingParams.leftMargin < minMargin) ? 
								minMargin : slidingParams.leftMargin;
				slidingView.setLayoutParams(slidingParams);
			} else if (scrolling == false 
					&& Math.abs(dy) > touchSlop) {
				verticalScroll = true;
			}
			break;
		// A gesture the parent takes over ends here too, so the panel snaps open or closed.
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			verticalScroll = false;
			upX = event.getRawX();
			// A release without a horizontal drag starts no animation.
			if (scrolling == true) {
				// True when the drag began closed, wherever the finger ended. Every other drag takes
				// the close-or-reopen branch.
				boolean left2Right = false;
				boolean validFast = false;
				if (opened == false) {
					left2Right = true;
				}
				
				if (left2Right == true) {
					// Opens if dragged more than half the panel width or flung right faster than 200
					// px/s; width 450 needs more than 225 px. Otherwise it snaps back closed.
					if (upX - downX > (Math.abs(minMargin) / 2)
							|| getVelocityX() > 200 ) {
						validFast = true;
					} else {
						validFast = false;
					}
					
					if (validFast) {
						open();
					} else {
						close();
					}
				} else {
					if (downX - upX > (Math.abs(minMargin) / 2)
							|| -getVelocityX() > 200) {
						validFast = true;
					} else {
						validFast = false;
					}
					
					if (validFast) {
						close();
					} else {
						open();
					}
				}
			}
			
			// Recycled at each gesture end; the next event obtains a fresh tracker.
			velocityTracker.recycle();
			velocityTracker = null;
			break;
		}
		
		// An enabled view keeps its own handling unless a drag is in progress, in which case the
		// event is consumed. Events on a disabled view are always consumed.
		if (v.isEnabled()) {
			if (scrolling) {
				resetPressedState();
				return true;
			} else {
				return false;
			}
		}
		
		return true;
	}

}
