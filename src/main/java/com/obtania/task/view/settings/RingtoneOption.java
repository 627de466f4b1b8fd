/*
 * Setting for a task's sound, in one of three modes: a system ringtone, a media item picked in the
 * app, or a directory. Each mode keeps its own field. The selected mode is saved as the secondary
 * parameter and its value as the string parameter. Picker answers arrive in onActivityResult,
 * keyed by request code, and refreshSummary redraws the value row after every change.
 */
package com.obtania.task.view.settings;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.obtania.task.R;
import com.obtania.util.NumberParser;
import com.obtania.widget.ChoiceItem;
import com.obtania.widget.Divider;
import com.obtania.widget.IntCallback;
import com.obtania.widget.TwoLineItem;

public final class RingtoneOption extends SettingItem {
	String directoryPath;
	String mediaUri;
	/**
	 * Null means silent; it is saved as "mute" and restored from it.
	 */
	Uri ringtoneUri;
	int mode = 0;
	
	private ChoiceItem modeSelector;
	private TwoLineItem valueItem;
	
	IntCallback modeListener = new RingtoneModeListener(this);
	
	View.OnClickListener valueClickListener = new RingtoneClickListener(this);
	
	/**
	 * Returns the DISPLAY_NAME of the first row. It returns null for a null URI, a null cursor or
	 * no rows, and when the cursor has no DISPLAY_NAME column.
	 */
	private String queryDisplayName(Uri uri) {
		String name = null;
		if (uri != null) {
	    	Cursor c = activity.getContentResolver().query(uri, null, null, null, null);
	    	if (c != null) {
		    	int index = c.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME);
		    	if (index != -1 && c.getCount() != 0) {
			    	c.moveToFirst();
			    	name = c.getString(index);
		    	}
		    	c.close();
	    	}
    	}
		return name;
	}
	
	final void refreshSummary() {
		// The title is reset each time because mode 2 replaces it with the directory label.
		valueItem.setFirstLine(activity.getString(R.string.label_ringtone));
		switch (mode) {
		case 0:
			// A null URI shows the no-sound label, which matches the silent choice.
			if (ringtoneUri == null) {
				valueItem.setSecondLine(activity.getString(R.string.item_no_sound));
				return;
			}
			String filename = queryDisplayName(ringtoneUri);
			// Falls back to the URI string when no display name can be read.
			if (filename == null) filename = ringtoneUri.toString();
			valueItem.setSecondLine(filename);
			break;
		case 1:
			if (mediaUri != null) {
				Uri uri = Uri.parse(mediaUri);
				String name = queryDisplayName(uri);
				if (name == null) name = mediaUri;
				valueItem.setSecondLine(name);
			} else {
				valueItem.setSecondLine(null);
			}
			break;
		case 2:
			valueItem.setFirstLine(activity.getString(R.string.group_label_rt_dir));
			valueItem.setSecondLine(directoryPath);
			break;
		}
	}

    public RingtoneOption(Activity activity) {
		super(activity);
	}
    
    @Override
    public void onActivityResult(int requestCode, 
            int resultCode, Intent data) {
    	// A cancelled picker leaves every field as it was.
    	if (data == null || resultCode != Activity.RESULT_OK) return;
    	
    	if (requestCode == 3) {
    		directoryPath = data.getStringExtra("com.obtania.extra.directory.DIR");
    	} else if (requestCode == 2) {
    		mediaUri = data.getStringExtra("com.obtania.extra.contact.URI");
    	} else if (requestCode == 1) {
    		// The system picker returns a null URI for its silent entry, and refreshSummary then
    		// shows no sound.
    		ringtoneUri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
    	}
    	refreshSummary();
    }

	@Override
	public void addViews(LinearLayout root) {
		super.addViews(root);
		
		// The mode is parsed before the saved item because it decides how item 0 is read. For
		// example, secondary "0" with item "mute" restores a null ringtone.
		if (secondaryParam != null && secondaryParam.length() != 0) {
    		mode = NumberParser.parseInt(secondaryParam);
    	}
		
		if (paramList != null && paramList.size() != 0) {
	    	switch (mode) {
			case 0:
				String u = paramList.get(0);
				if (u.equals("mute")) {
					ringtoneUri = null;
				} else {
					ringtoneUri = Uri.parse(u);
				}
				break;
			case 1:
				mediaUri = paramList.get(0);
				break;
			case 2:
				this.directoryPath = paramList.get(0);
				break;
			}
		} else {
			// With no saved item, modes 1 and 2 start empty, and ringtoneUri stays null, which
			// shows as no sound.
			mediaUri = null;
			this.directoryPath = null;
		}
		modeSelector = new ChoiceItem(activity, R.array.rt_type, mode, modeListener);
		valueItem = new TwoLineItem(activity);
		valueItem.setOnClickListener(valueClickListener);
		root.addView(modeSelector);
		root.addView(new Divider(activity));
		root.addView(valueItem);
		root.addView(new Divider(activity));
		
		modeSelector.setTitle(activity.getString(R.string.group_label_rt_type));
		
		refreshSummary();
	}

	@Override
	public boolean validateAndSave() {
		if (super.validateAndSave()) {
	    	switch (mode) {
	    	case 0:
	    		// Mode 0 always passes, because a null ringtone is stored as "mute" rather than
	    		// refused.
	    		saveSecondaryParameter(Integer.toString(mode));
	    		if (ringtoneUri != null) {
	    			saveStringParameter(ringtoneUri.toString());
	    		} else {
	    			saveStringParameter("mute");
	    		}
	    		break;
	    	case 1:
	    		// Modes 1 and 2 refuse an empty value and show a toast, saving nothing.
	    		if (mediaUri == null || mediaUri.length() == 0) {
	    			Toast.makeText(activity, R.string.toast_invalid_nmedia, Toast.LENGTH_SHORT).show();
	    			return false;
	    		}
	    		saveStringParameter(mediaUri);
	    		saveSecondaryParameter(Integer.toString(mode));
	    		break;
	    	case 2:
	    		if (directoryPath == null || directoryPath.length() == 0) {
	    			Toast.makeText(activity, R.string.toast_invalid_nmedia, Toast.LENGTH_SHORT).show();
	    			return false;
	    		}
	    		saveStringParameter(directoryPath);
	    		saveSecondaryParameter(Integer.toString(mode));
	    		break;
	    	}
			return true;
		}
		return false;
	}
}
