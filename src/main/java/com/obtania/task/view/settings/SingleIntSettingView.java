/*
 * Edits a ringer mode step with one choice row and saves the chosen index as its single int
 * parameter. addViews preselects the first stored parameter, or 0 when none is stored or its text
 * does not parse. Beyond the base check nothing is validated, and no picker reply is expected.
 */
package com.obtania.task.view.settings;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;

import com.obtania.timedo.R;
import com.obtania.util.NumberParser;
import com.obtania.widget.ChoiceItem;
import com.obtania.widget.Divider;

/**
 * Ringer mode setting: one int parameter, the index into R.array.ring_mode_type (0 silent, 1
 * vibrate, 2 normal without vibration, 3 normal with vibration), as RingerModeEvent reads it.
 */
public final class SingleIntSettingView extends SettingItem {
	private ChoiceItem modeSelector;

	public SingleIntSettingView(Activity activity) {
		super(activity);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void addViews(LinearLayout layout) {
		super.addViews(layout);

		int mode = 0;
		// Only the first parameter is read; any further ones are ignored.
		if (paramList != null && paramList.size() != 0) {
			mode = NumberParser.parseInt(paramList.get(0));
		}
		modeSelector = new ChoiceItem(activity, R.array.ring_mode_type, mode, null);
		layout.addView(modeSelector);
		layout.addView(new Divider(activity));
		modeSelector.setFirstLine(activity.getString(R.string.ring_mode));
	}

	@Override
	public boolean validateAndSave() {
		if (!super.validateAndSave()) {
			return false;
		}
		// Every selection is valid, so the step is saved whenever the base check passes.
		saveIntParameter(modeSelector.getSelectedIndex());
		return true;
	}
}
