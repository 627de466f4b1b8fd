/*
 * Setting that stores either one image URI (mode 0) or a directory path (modes 1 and 2), with the
 * mode saved as the secondary parameter. The mode selector and the path row share the mode field
 * through FileModeListener and FileClickListener. Every mode change or picked value redraws the
 * row through refreshSummary.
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
import com.obtania.util.NumberParser;
import com.obtania.widget.ChoiceItem;
import com.obtania.widget.Divider;
import com.obtania.widget.IntCallback;
import com.obtania.widget.TwoLineItem;

public final class FileOption extends SettingItem {
	String directoryPath;
	private String fileUri;
	/**
	 * Index in the path_type selector; it decides which of fileUri or directoryPath is shown and
	 * saved.
	 */
	int mode = 0;
	
	private ChoiceItem modeSelector;
	private TwoLineItem pathItem;
	
	IntCallback modeListener = new FileModeListener(this);
	
	View.OnClickListener pathClickListener = new FileClickListener(this);
	
	final void refreshSummary() {
		// The path title is set first and replaced by the directory title in modes 1 and 2;
		// pathItem must already exist, so this runs only after addViews.
		pathItem.setFirstLine(activity.getString(R.string.group_label_path));
		switch (mode) {
		case 1:
		case 2:
			pathItem.setFirstLine(activity.getString(R.string.group_label_directory));
			pathItem.setSecondLine(directoryPath);
			break;
		case 0:
			// Shows the content's DISPLAY_NAME, or the raw URI string when the query yields none;
			// a null fileUri leaves the second line null.
			String name = null;
			if (fileUri != null) {
				Uri uri = Uri.parse(fileUri);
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
			}
			if (name == null) name = fileUri;
			pathItem.setSecondLine(name);
			break;
		}
	}

    public FileOption(Activity activity) {
		super(activity);
	}
    
    @Override
    public void onActivityResult(int requestCode, 
            int resultCode, Intent data) {
    	// A cancelled picker keeps the previous value.
    	if (data == null || resultCode != Activity.RESULT_OK) return;
    	
    	if (requestCode == 1) {
    		directoryPath = data.getStringExtra("com.obtania.extra.directory.DIR");
    	} else if (requestCode == 2) {
    		fileUri = data.getDataString();
    	}
    	refreshSummary();
    }

	@Override
	public void addViews(LinearLayout root) {
		super.addViews(root);
		
		// The mode is parsed before the saved item because it decides how item 0 is read. For
		// example, secondary "1" makes item 0 a directory path, while "0" makes it an image URI.
		if (secondaryParam != null && secondaryParam.length() != 0) {
    		mode = NumberParser.parseInt(secondaryParam);
    	}
		
		if (paramList != null && paramList.size() != 0) {
	    	switch (mode) {
			case 0:
				fileUri = paramList.get(0);
				break;
			case 1:
			case 2:
				this.directoryPath = paramList.get(0);
				break;
			}
		} else {
			fileUri = null;
			this.directoryPath = null;
		}
		pathItem = new TwoLineItem(activity);
		pathItem.setOnClickListener(pathClickListener);
		// The selector starts at the restored mode, so its position matches the row below.
		modeSelector = new ChoiceItem(activity, R.array.path_type, mode, modeListener);
		root.addView(modeSelector);
		root.addView(new Divider(activity));
		root.addView(pathItem);
		root.addView(new Divider(activity));
		
		modeSelector.setTitle(activity.getString(R.string.group_label_shift_type));
		
		refreshSummary();
	}

	@Override
	public boolean validateAndSave() {
		if (super.validateAndSave()) {
	    	switch (mode) {
	    	case 0:
	    		if (fileUri == null || fileUri.length() == 0) {
	    			Toast.makeText(activity, R.string.toast_invalid_dir, Toast.LENGTH_SHORT).show();
	    			return false;
	    		}
	    		saveStringParameter(fileUri);
	    		// The value goes into the string parameter and the mode into the secondary one,
	    		// the same split addViews reads back.
	    		saveSecondaryParameter(Integer.toString(mode));
	    		break;
	    	case 1:
	    	case 2:
	    		if (directoryPath == null || directoryPath.length() == 0) {
	    			Toast.makeText(activity, R.string.toast_invalid_dir, Toast.LENGTH_SHORT).show();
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
