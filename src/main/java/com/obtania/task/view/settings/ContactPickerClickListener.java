/*
 * Click handler for the contact row. It opens the app's media picker in type 2 with the current
 * contact URI, and ContactPickerOption takes the answer in onActivityResult.
 */
package com.obtania.task.view.settings;

import android.content.Intent;
import android.view.View;

final class ContactPickerClickListener implements View.OnClickListener {
final ContactPickerOption owner;

    @Override
    public final void onClick(View v) {
    	Intent mediaIntent = new Intent();
    	mediaIntent.setAction("com.obtania.action.MEDIA_PICKER");
    	mediaIntent.putExtra("com.obtania.extra.contact.URI", owner.contactUri);
    	mediaIntent.putExtra("com.obtania.extra.media.TYPE", 2);
    	
    	owner.activity.startActivityForResult(mediaIntent, 0);
    }

	ContactPickerClickListener(ContactPickerOption owner) {
		this.owner = owner;
	}

}
