/*
 * Edits a vibrate step with a pattern choice and a seconds input. addViews reads the pattern and
 * the seconds from the first two stored parameters, using pattern 0 and 5 seconds when fewer than
 * two are stored. validateAndSave refuses seconds of zero or less and saves the pair as a list
 * parameter with no secondary value. No picker is opened, so onActivityResult does nothing.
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

import java.util.ArrayList;
import java.util.List;

/**
 * Vibrate setting: the parameters are [pattern index, seconds], both always saved, as
 * VibrateAction reads them. Patterns follow R.array.vibrate_mode_type: 0 short pulses, 1 long
 * pulses, 2 continuous.
 */
public final class IntervalSettingView extends SettingItem {
	private ChoiceItem typeSelector;
	private OneInputItem secondsInput;

	public IntervalSettingView(Activity activity) {
		super(activity);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void addViews(LinearLayout layout) {
		super.addViews(layout);

		int type = 0;
		int seconds = 5;
		if (paramList != null && paramList.size() >= 2) {
			type = NumberParser.parseInt(paramList.get(0));
			// Here the one-argument parseInt is used, so stored seconds that don't parse become 0,
			// not 5, and validateAndSave refuses them until the user types a positive number.
			seconds = NumberParser.parseInt(paramList.get(1));
		}
		typeSelector = new ChoiceItem(activity, R.array.vibrate_mode_type, type, null);
		secondsInput = new OneInputItem(activity);
		layout.addView(typeSelector);
		layout.addView(new Divider(activity));
		layout.addView(secondsInput);
		layout.addView(new Divider(activity));

		typeSelector.setFirstLine(activity.getString(R.string.vibrate_mode));
		secondsInput.setTitle(activity.getString(R.string.vibrate_seconds));
		secondsInput.setInputText(seconds + "");
	}

	/**
	 * Seconds that are not a whole number above 0 are refused, since they would not vibrate.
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
		List<String> parameters = new ArrayList<String>();
		// Saved as [pattern, seconds], the order addViews reads back.
		parameters.add(typeSelector.getSelectedIndex() + "");
		parameters.add(seconds + "");
		saveListParameter(parameters);
		return true;
	}
}
