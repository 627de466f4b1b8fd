/*
 * Clock view that inflates a dial layout and turns its second-hand image to match the current
 * second. Each updateTime call reads the clock and rotates the hand by one 6-degree step ending at
 * the current second.
 */
package com.obtania.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obtania.util.R;

import java.util.Calendar;

public class SuperAnalogClock extends LinearLayout {
	
	final Handler handler = new ClockHandler(this);
	
	private ImageView secondImage;

	public SuperAnalogClock(Context context) {
		this(context, null);
	}

	public SuperAnalogClock(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		LayoutInflater.from(context).inflate(R.layout.widget_analogclock, 
				this, true);
		secondImage = (ImageView) findViewById(R.id.widget_analogclock_second_img);
	}

	public final void updateTime() {
		Calendar cal = Calendar.getInstance();
		int second = cal.get(Calendar.SECOND);
		// Six degrees per second: at second 15 the hand turns from 84 to 90 degrees about its own
		// centre, and at second 0 from -6 to 0.
		RotateAnimation rotateAnimation = new RotateAnimation(
				(second - 1) * 6, second * 6,
				Animation.RELATIVE_TO_SELF, 0.5f, 
				Animation.RELATIVE_TO_SELF, 0.5f);
		rotateAnimation.setInterpolator(new LinearInterpolator());
		// Keeps the final angle after the animation ends instead of snapping back.
		rotateAnimation.setFillAfter(true);
		secondImage.startAnimation(rotateAnimation);
	}
}
