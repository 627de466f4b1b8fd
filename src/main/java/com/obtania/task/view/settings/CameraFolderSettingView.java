/*
 * addViews reads the stored index list and folder into four choice rows and a folder row, and
 * onActivityResult can replace the folder later. validateAndSave writes the four selected indexes
 * in row order with the folder, and refuses to save when no folder is set.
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
import com.obtania.widget.TwoLineItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Photo setting: the parameters are [flash, camera, count, interval], each an index into its
 * array, and the secondary parameter is the folder, as TakePhotoAction reads them.
 */
public final class CameraFolderSettingView extends SettingItem {
	private ChoiceItem flashSelector;
	private ChoiceItem cameraSelector;
	private ChoiceItem timesSelector;
	private ChoiceItem intervalSelector;
	private TwoLineItem folderItem;
	String folder;

	public CameraFolderSettingView(Activity activity) {
		super(activity);
	}

	/**
	 * The directory picker's reply to FolderClickListener replaces the folder.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 1 with data is taken; anything else leaves the folder as it was.
		if (data == null || requestCode != 1) {
			return;
		}
		folder = data.getStringExtra("com.obtania.extra.directory.DIR");
		folderItem.setSecondLine(folder);
	}

	@Override
	public void addViews(LinearLayout layout) {
		super.addViews(layout);

		int[] values = new int[4];
		// With fewer than four stored values all four rows start at index 0, so "[1, 0]" gives 0,
		// 0, 0, 0. Values past the fourth are ignored.
		if (paramList != null && paramList.size() >= 4) {
			for (int i = 0; i < 4; i++) {
				values[i] = NumberParser.parseInt(paramList.get(i));
			}
		}
		folder = secondaryParam;

		flashSelector = new ChoiceItem(activity, R.array.camera_flash_type, values[0], null);
		cameraSelector = new ChoiceItem(activity, R.array.camera_type, values[1], null);
		timesSelector = new ChoiceItem(activity, R.array.camera_times, values[2], null);
		intervalSelector = new ChoiceItem(activity, R.array.camera_interval, values[3], null);
		folderItem = new TwoLineItem(activity);
		folderItem.setOnClickListener(new FolderClickListener(this, folderItem));
		// Rows are added in parameter order, each followed by a divider.
		ChoiceItem[] selectors = { flashSelector, cameraSelector, timesSelector, intervalSelector };
		for (ChoiceItem selector : selectors) {
			layout.addView(selector);
			layout.addView(new Divider(activity));
		}
		layout.addView(folderItem);
		layout.addView(new Divider(activity));

		flashSelector.setFirstLine(activity.getString(R.string.camera_flash_path));
		cameraSelector.setFirstLine(activity.getString(R.string.camera_type));
		timesSelector.setFirstLine(activity.getString(R.string.camera_times));
		intervalSelector.setFirstLine(activity.getString(R.string.camera_intervalseconds));
		folderItem.setFirstLine(activity.getString(R.string.camera_savepath));
		folderItem.setSecondLine(folder);
	}

	@Override
	public boolean validateAndSave() {
		// The base checks run first, and a failure there stops the save.
		if (!super.validateAndSave()) {
			return false;
		}
		// A missing or empty folder shows a toast and saves nothing.
		if (folder == null || folder.length() == 0) {
			Toast.makeText(activity, R.string.camera_toast_unselectpath, Toast.LENGTH_SHORT).show();
			return false;
		}
		// Each index is stored as text, so selections 1, 0, 2, 3 save ["1", "0", "2", "3"] along
		// with the folder.
		List<String> parameters = new ArrayList<String>();
		parameters.add(flashSelector.getSelectedIndex() + "");
		parameters.add(cameraSelector.getSelectedIndex() + "");
		parameters.add(timesSelector.getSelectedIndex() + "");
		parameters.add(intervalSelector.getSelectedIndex() + "");
		saveParameters(parameters, folder);
		return true;
	}
}
