/*
 * Returns the checked media item. Its row id is appended to the picker's content uri, and the uri
 * string is stored in selectedUri and put in the result intent.
 */
package com.obtania.view;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.view.View;

final class MediaConfirmListener implements View.OnClickListener {
	final MediaPicker picker;

	MediaConfirmListener(MediaPicker mediaPicker) {
		picker = mediaPicker;
	}

	@Override
	public final void onClick(View view) {
		long[] ids = picker.listView.getCheckedItemIds();
		Intent intent = new Intent();
		if (ids.length != 0) {
			picker.selectedUri = ContentUris.withAppendedId(picker.contentUri, ids[0]).toString();
			intent.putExtra("com.obtania.extra.contact.URI", picker.selectedUri);
		}
		// RESULT_OK is sent even when no row is checked, in which case the intent carries no uri
		// extra.
		picker.setResult(Activity.RESULT_OK, intent);
		picker.finish();
	}
}
