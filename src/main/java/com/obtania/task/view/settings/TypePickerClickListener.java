/*
 * Opens the picker that matches the media editor's current type. Each picker starts with the
 * current value preselected and uses a distinct request code, which MediaTaskView.onActivityResult
 * uses to decide which field to fill. Type values outside 0 to 2 do nothing.
 */
package com.obtania.task.view.settings;

import android.content.Intent;
import android.view.View;

import com.obtania.timedo.R;

final class TypePickerClickListener implements View.OnClickListener {
	@Override
	public final void onClick(View view) {
		Intent intent;
		switch (editor.type) {
		default:
			break;
		case 0:
			// The ringtone picker hides the default and silent entries, includes DRM media and is
			// titled with the media prompt. Its result comes back with request code 1.
			intent = new Intent("android.intent.action.RINGTONE_PICKER");
			intent.putExtra(
					"android.intent.extra.ringtone.EXISTING_URI",
					editor.ringtoneUri);
			intent.putExtra("android.intent.extra.ringtone.SHOW_DEFAULT",
					false);
			intent.putExtra("android.intent.extra.ringtone.INCLUDE_DRM", true);
			intent.putExtra("android.intent.extra.ringtone.TYPE", 7);
			intent.putExtra(
					"android.intent.extra.ringtone.TITLE",
					editor.activity
							.getText(R.string.task_msg_select_media_type));
			intent.putExtra("android.intent.extra.ringtone.SHOW_SILENT", false);
			editor.activity.startActivityForResult(intent, 1);
			break;

		case 1:
			// The media picker receives the current contact URI and returns a new one under the
			// same extra key, with request code 2.
			intent = new Intent(
					"com.obtania.action.MEDIA_PICKER");
			intent.putExtra("com.obtania.extra.media.TYPE", 1);
			intent.putExtra(
					"com.obtania.extra.contact.URI", editor.contactUri);
			editor.activity.startActivityForResult(intent, 2);
			break;

		case 2:
			// The directory picker receives the current path and returns the chosen one under the
			// same DIR extra, with request code 3.
			intent = new Intent();
			intent.setAction("com.obtania.action.DIRECTORY_PICKER");
			intent.putExtra(
					"com.obtania.extra.directory.TYPE",
					2);
			intent.putExtra("com.obtania.extra.directory.DIR",
					editor.directoryPath);
			editor.activity.startActivityForResult(intent, 3);
			break;
		}
	}

	TypePickerClickListener(MediaTaskView edit) {
		this.editor = edit;
	}

	final MediaTaskView editor;
}
