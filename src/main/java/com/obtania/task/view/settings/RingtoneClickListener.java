/*
 * Click handler for the value row of RingtoneOption, dispatching on its mode. Mode 0 opens the
 * system ringtone picker under request 1. Mode 1 opens the app's media picker in type 1 under
 * request 2. Mode 2 opens the app's directory picker under request 3.
 * RingtoneOption.onActivityResult tells the answers apart by these codes.
 */
package com.obtania.task.view.settings;

import android.content.Intent;
import android.media.RingtoneManager;
import android.view.View;

import com.obtania.task.R;

final class RingtoneClickListener implements View.OnClickListener {
final RingtoneOption owner;

	@Override
	public final void onClick(View view) {
		switch (owner.mode) {
		case 0:
			Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
			// The current URI is passed so the picker can mark it. The default entry is hidden and
			// the silent entry is shown, with every ringtone type and DRM sounds included.
			intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, owner.ringtoneUri);
			intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, false);
    		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_INCLUDE_DRM, true);
    		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_ALL);
    		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, owner.activity.getText(R.string.intent_ringtone_title));
    		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, true);
    		owner.activity.startActivityForResult(intent, 1);
			break;
		case 1:
			Intent mediaIntent = new Intent("com.obtania.action.MEDIA_PICKER");
	    	mediaIntent.putExtra("com.obtania.extra.media.TYPE", 1);
	    	// The media picker receives the current media URI under the contact URI key, the same
	    	// key RingtoneOption reads the answer from.
	    	mediaIntent.putExtra("com.obtania.extra.contact.URI", owner.mediaUri);
	    	owner.activity.startActivityForResult(mediaIntent, 2);
			break;
		case 2:
			Intent dirIntent = new Intent();
			dirIntent.setAction("com.obtania.action.DIRECTORY_PICKER");
			dirIntent.putExtra("com.obtania.extra.directory.TYPE", 2);
			dirIntent.putExtra("com.obtania.extra.directory.DIR", owner.directoryPath);
			owner.activity.startActivityForResult(dirIntent, 3);
			break;
		}
	}

	RingtoneClickListener(RingtoneOption owner) {
		this.owner = owner;
	}

}
