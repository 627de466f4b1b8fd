/*
 * Finishes the directory picker on click without setting a result itself.
 */
package com.obtania.view;

import android.view.View;

final class DirectoryBackListener implements View.OnClickListener {
	final DirectoryPicker picker;

	DirectoryBackListener(DirectoryPicker directoryPicker) {
		picker = directoryPicker;
	}

	@Override
	public final void onClick(View view) {
		picker.finish();
	}
}
