/*
 * Setting row for choosing one contact, saved as its URI string. A click starts the picker through
 * ContactPickerClickListener. The returned URI is kept, and its display name is read through the
 * content resolver to fill the row's second line. Saving refuses an empty URI and shows a toast.
 */
package com.obtania.task.view.settings;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.obtania.task.R;
import com.obtania.widget.Divider;
import com.obtania.widget.TwoLineItem;

public final class ContactPickerOption extends SettingItem {
	String contactUri;
	private TwoLineItem contactItem;
	
	View.OnClickListener contactClickListener = new ContactPickerClickListener(this);
	
	/**
	 * Reads DISPLAY_NAME from the first row of the query on the URI. A null or empty URI, a null
	 * cursor, a missing column or no rows each leave the second line empty. The cursor is closed
	 * on every path that opens one.
	 */
	private void loadDisplayName(final String uriStr) {
		contactItem.setFirstLine(activity.getString(R.string.group_label_contact));
		if (uriStr == null || uriStr.length() == 0) {
			contactItem.setSecondLine("");
			return;
		}
		
		Uri contactUri = Uri.parse(uriStr);
		Cursor c = activity.getContentResolver().query(contactUri, null, null, null, null);
		if (c != null) {
			int iName = c.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME);
	    	if (iName != -1 && c.getCount() != 0) {
		    	c.moveToFirst();
		    	contactItem.setSecondLine(c.getString(iName));
	    	} else {
	    		contactItem.setSecondLine("");
	    	}
	    	c.close();
		} else {
    		contactItem.setSecondLine("");
		}
	}

    public ContactPickerOption(Activity activity) {
    	super(activity);
    }
    
    @Override
    public void onActivityResult(int requestCode, 
            int resultCode, Intent data) {
    	// Any non-null intent is read as the picker's answer, whatever its request or result code.
    	if (data == null) return;
    	
    	contactUri = data.getStringExtra("com.obtania.extra.contact.URI");
    	if (contactUri != null && !contactUri.equals("")) {
	    	loadDisplayName(contactUri);
    	}
    }

	@Override
	public void addViews(LinearLayout root) {
		super.addViews(root);
		
		contactItem = new TwoLineItem(activity);
		
		// Only the first saved item is used, as the contact URI.
		if (paramList == null || paramList.size() == 0) {
    		loadDisplayName(null);
    	} else {
    		contactUri = paramList.get(0);
    		loadDisplayName(paramList.get(0));
    	}
		contactItem.setOnClickListener(contactClickListener);
		root.addView(contactItem);
		divider = new Divider(activity);
		root.addView(divider);
	}

	@Override
	public boolean validateAndSave() {
		if (super.validateAndSave()) {
			if (contactUri == null || contactUri.length() == 0) {
				Toast.makeText(activity, R.string.toast_invalid_contact, Toast.LENGTH_SHORT).show();
				return false;
			} else {
				saveStringParameter(contactUri);
				return true;
			}
		}
		return false;
	}
}
