package com.obtania.task.view.settings;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;

import com.obtania.timedo.R;
import com.obtania.util.NumberParser;
import com.obtania.widget.ChoiceItem;
import com.obtania.widget.Divider;
import com.obtania.widget.VolumeItem;

/**
 * Screen brightness setting: one int parameter, 0 for automatic or the manual level 1 to 255, as
 * BrightnessAction reads it.
 */
public final class BrightnessSettingView extends SettingItem {
	private ChoiceItem modeSelector;
	private VolumeItem brightnessItem;

	public BrightnessSettingView(Activity activity) {
		super(activity);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void addViews(LinearLayout layout) {
		super.addViews(layout);

		int brightness = 0;
		if (paramList != null && paramList.size() != 0) {
			brightness = NumberParser.parseInt(paramList.get(0));
		}
		// Index 0 of R.array.screenbright_mode_type is automatic, 1 is manual.
		modeSelector = new ChoiceItem(activity, R.array.screenbright_mode_type, brightness == 0 ? 0 : 1, null);
		brightnessItem = new VolumeItem(activity);
		layout.addView(modeSelector);
		layout.addView(new Divider(activity));
		layout.addView(brightnessItem);
		layout.addView(new Divider(activity));

		modeSelector.setFirstLine(activity.getString(R.string.screenbright_mode));
		brightnessItem.setTitle(activity.getString(R.string.screenbright_brightness));
		// Automatic mode starts the slider at 125, the level BrightnessAction uses for it.
		brightnessItem.setMaxAndProgress(255, brightness == 0 ? 125 : brightness);
	}

	@Override
	public boolean validateAndSave() {
		if (!super.validateAndSave()) {
			return false;
		}
		// Manual mode never saves 0, which would mean automatic.
		saveIntParameter(modeSelector.getSelectedIndex() == 0 ? 0 : Math.max(1, brightnessItem.getProgress()));
		return true;
	}
}
