/*
 * Closes the media picker on click without setting a result itself.
 */
package com.obtania.view;

import android.view.View;

final class MediaBackListener implements View.OnClickListener {
	final MediaPicker picker;

	MediaBackListener(MediaPicker mediaPicker) {
		picker = mediaPicker;
	}

	@Override
	public final void onClick(View view) {
		picker.finish();
	}
}
