/*
 * A setting row for a minute count, shown below the name row from SettingItem. minutes starts at 5
 * and is replaced by the first saved parameter in addViews. It then changes through
 * DurationClickListener and DurationCallback, and validateAndSave stores it after the name.
 */
package com.obtania.task.view.settings;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.obtania.util.NumberParser;
import com.obtania.widget.Divider;
import com.obtania.widget.InputDialog;
import com.obtania.widget.TwoLineItem;

public final class DurationSetting extends SettingItem {
	int minutes;
	private TwoLineItem durationItem;
	InputDialog durationDialog;
	View.OnClickListener durationClickListener;

	/**
	 * Values above 600 get a long toast but are still shown and kept.
	 */
	void showMinutes(int minutes) {
		if (minutes > 600) {
			Toast.makeText(this.activity, 2131296409, Toast.LENGTH_LONG).show();
		}
		this.durationItem.setSecondLine(minutes + this.activity.getString(2131296305));
	}

	public DurationSetting(Activity activity) {
		super(activity);
		this.minutes = 5;
		this.durationClickListener = new DurationClickListener(this);
	}

	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public final void addViews(LinearLayout layout) {
		super.addViews(layout);

		this.durationItem = new TwoLineItem(this.activity);
		this.durationItem.setOnClickListener(this.durationClickListener);
		layout.addView(this.durationItem);
		layout.addView(new Divider(this.activity));

		this.durationItem.setFirstLine(this.activity.getString(2131296408));

		// paramList comes from the superclass constructor; when no parameters were saved, the
		// default of 5 stays.
		if ((this.paramList != null) && (this.paramList.size() != 0)) {
			String value = this.paramList.get(0);
			this.minutes = NumberParser.parseInt(value);
		}
		showMinutes(this.minutes);
	}

	public final boolean validateAndSave() {
		if (!super.validateAndSave()) {
			return false;
		}
		// Stored as a one-element list, so 5 is written as "[5]".
		saveStringParameter(Integer.toString(this.minutes));
		return true;
	}
}
