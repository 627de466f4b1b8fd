/*
 * Seek bar listener that refreshes its VolumeItem's progress text on every change, whether from
 * the user or from code. The tracking start and stop events do nothing.
 */
package com.obtania.widget;

import android.widget.SeekBar;

final class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
	final VolumeItem item;
	
	VolumeSeekListener(VolumeItem volumeItem) {
		item = volumeItem;
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		item.updateDisplay(item.maxValue, progress);
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekbar) {
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekbar) {
	}
}
