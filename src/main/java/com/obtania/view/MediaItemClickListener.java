package com.obtania.view;

import android.view.View;
import android.widget.AdapterView;

final class MediaItemClickListener implements AdapterView.OnItemClickListener {
	final MediaPicker picker;

	MediaItemClickListener(MediaPicker mediaPicker) {
		picker = mediaPicker;
	}

	/**
	 * The ListView's single-choice mode updates the check itself. This only stops any audition.
	 */
	@Override
	public final void onItemClick(AdapterView<?> adapter, View view, int index, long id) {
		// if new item is selected, stop previous music playback,prepare for audition from new
		// position
		picker.stopPlayback();
	}
}
