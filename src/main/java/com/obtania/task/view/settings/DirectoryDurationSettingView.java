/*
 * Edits a sound recording step with a format choice, a seconds input and a folder row that opens
 * the directory picker through FolderClickListener. addViews reads the format and the seconds from
 * the first two stored parameters, falling back to format 0 and 30 seconds, and takes the folder
 * from the secondary parameter. The picker's reply arrives in onActivityResult, which replaces the
 * folder and its row text. validateAndSave rebuilds the two-item list from the current inputs and
 * saves it with the folder.
 */
package com.obtania.task.view.settings;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.obtania.timedo.R;
import com.obtania.util.NumberParser;
import com.obtania.widget.ChoiceItem;
import com.obtania.widget.Divider;
import com.obtania.widget.OneInputItem;
import com.obtania.widget.TwoLineItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Sound recording setting: the parameters are [format (0 AMR, 1 3GP), seconds] and the secondary
 * parameter is the folder, as StartRecordingEvent reads them.
 */
public final class DirectoryDurationSettingView extends SettingItem {
	private ChoiceItem formatSelector;
	private OneInputItem secondsInput;
	private TwoLineItem folderItem;
	String folder;

	public DirectoryDurationSettingView(Activity activity) {
		super(activity);
	}

	/**
	 * The directory picker's reply to FolderClickListener replaces the folder.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1 matches what FolderClickListener sends, and resultCode is not checked.
		if (data == null || requestCode != 1) {
			return;
		}
		// With the extra absent this sets folder to null, which validateAndSave then refuses.
		folder = data.getStringExtra("com.obtania.extra.directory.DIR");
		folderItem.setSecondLine(folder);
	}

	@Override
	public void addViews(LinearLayout layout) {
		super.addViews(layout);

		int format = 0;
		int seconds = 30;
		// Both values are read only when at least two parameters are stored; a single stored
		// parameter is ignored and both defaults stay.
		if (paramList != null && paramList.size() >= 2) {
			format = NumberParser.parseInt(paramList.get(0));
			// Bad format text gives 0, while bad seconds text keeps 30: parseInt("x", 30) returns
			// 30.
			seconds = NumberParser.parseInt(paramList.get(1), seconds);
		}
		folder = secondaryParam;

		formatSelector = new ChoiceItem(activity, R.array.recorder_type, format, null);
		secondsInput = new OneInputItem(activity);
		folderItem = new TwoLineItem(activity);
		// FolderClickListener takes the picker's starting folder from this row's second line, so
		// the row must keep showing the current folder, as it does below and in onActivityResult.
		folderItem.setOnClickListener(new FolderClickListener(this, folderItem));
		layout.addView(formatSelector);
		layout.addView(new Divider(activity));
		layout.addView(secondsInput);
		layout.addView(new Divider(activity));
		layout.addView(folderItem);
		layout.addView(new Divider(activity));

		formatSelector.setFirstLine(activity.getString(R.string.recorder_outputtype));
		secondsInput.setTitle(activity.getString(R.string.recorder_outputseconds));
		secondsInput.setInputText(seconds + "");
		folderItem.setFirstLine(activity.getString(R.string.recorder_savepath));
		folderItem.setSecondLine(folder);
	}

	/**
	 * Seconds that are not a whole number above 0 are refused, and so is a missing folder.
	 */
	@Override
	public boolean validateAndSave() {
		if (!super.validateAndSave()) {
			return false;
		}
		int seconds = secondsInput.getIntValue();
		if (seconds <= 0) {
			Toast.makeText(activity, R.string.toast_invalid_seconds, Toast.LENGTH_SHORT).show();
			return false;
		}
		if (folder == null || folder.length() == 0) {
			Toast.makeText(activity, R.string.recorder_toast_unselectpath, Toast.LENGTH_SHORT).show();
			return false;
		}
		List<String> parameters = new ArrayList<String>();
		// The order [format, seconds] must match the order in which addViews reads them back.
		parameters.add(formatSelector.getSelectedIndex() + "");
		parameters.add(seconds + "");
		saveParameters(parameters, folder);
		return true;
	}
}
