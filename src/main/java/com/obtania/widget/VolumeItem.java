/*
 * Row with a title, a seek bar and a text showing progress over maximum. VolumeSeekListener keeps
 * that text in step while the bar moves.
 */
package com.obtania.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obtania.util.R;

public class VolumeItem extends LinearLayout {
	
	private SeekBar seekBar;
	private TextView titleView;
	private TextView volumeView;
	/**
	 * Starts at 100, the seek bar's default maximum, and setMaxAndProgress keeps it equal to that
	 * maximum.
	 */
	int maxValue = 100;
	SeekBar.OnSeekBarChangeListener seekListener = new VolumeSeekListener(this);

	public VolumeItem(Context context) {
		this(context, null);
	}

	public VolumeItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		LayoutInflater.from(context).inflate(R.layout.widget_item_volume, 
				this, true);
		seekBar = (SeekBar) findViewById(R.id.item_volume_seekbar);
		titleView = (TextView) findViewById(R.id.volume_item_title);
		volumeView = (TextView) findViewById(R.id.volume_item_volumedisplay);
		
		seekBar.setOnSeekBarChangeListener(seekListener);
	}
	
	final void updateDisplay(int maxValue, int progress) {
		// Progress 35 with a maximum of 100 reads 35/100.
		volumeView.setText(new StringBuilder(String.valueOf(progress))
				.append("/").append(maxValue).toString());
	}

	public final int getProgress() {
		return seekBar.getProgress();
	}

	public final void setProgress(int progress) {
		seekBar.setProgress(progress);
		// The seek bar skips its listener when progress is unchanged, so the text is refreshed
		// here directly.
		updateDisplay(maxValue, progress);
	}

	public final void setMaxAndProgress(int max, int progress) {
		maxValue = max;
		// The maximum is set before progress so that progress is not clamped: with an old max of
		// 100, a new max of 200 and progress 150, the reverse order would leave progress at 100.
		seekBar.setMax(max);
		seekBar.setProgress(progress);
		updateDisplay(maxValue, progress);
	}
	
	public final void setTitle(CharSequence title) {
		titleView.setText(title);
	}
}
