/*
 * Setting with a single on/off switch, saved as the one list item "true" or "false". Toggles reach
 * updateValueText through BooleanChangeListener, which rewrites the second line of the name row to
 * show the state.
 */
package com.obtania.task.view.settings;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;

import com.obtania.task.R;
import com.obtania.task.model.TaskName;
import com.obtania.widget.BooleanCallback;
import com.obtania.widget.BooleanItem;
import com.obtania.widget.Divider;

import java.util.ArrayList;

public final class BooleanOption extends SettingItem {	
	private BooleanItem booleanItem;
	BooleanCallback booleanListener = new BooleanChangeListener(this);
	
	/**
	 * Each generated text joins an on or off prefix to the task label, cut at its first "(". For
	 * example, "Wi-Fi (toggle)" gives the prefix plus "Wi-Fi ". A second line that is empty,
	 * equals the full label, or equals one of the generated texts is replaced outright. Any other
	 * text keeps its wording and only has one prefix swapped for the other.
	 */
	void updateValueText(boolean state) {
		String onText = activity.getString(R.string.prefix_value_on);
		String offText = activity.getString(R.string.prefix_value_off);
		onText += activity.getString(task.getStringResId()).split("\\u0028")[0];
		offText += activity.getString(task.getStringResId()).split("\\u0028")[0];
		String secondLine = nameItem.getSecondLine().toString();
		
		if (secondLine.equals("") || 
				secondLine.equals(activity.getString(task.getStringResId())) || 
					(secondLine.equals(onText) || secondLine.equals(offText))) {
			nameItem.setSecondLine(state ? onText : offText);
		} else {
			if (state)
				nameItem.setSecondLine(secondLine.replace(activity.getString(R.string.prefix_value_off), activity.getString(R.string.prefix_value_on)));
			else
				nameItem.setSecondLine(secondLine.replace(activity.getString(R.string.prefix_value_on), activity.getString(R.string.prefix_value_off)));
		}
	}
	
	public BooleanOption(Activity activity, TaskName task) {
		super(activity, task);
	}
	
	@Override
	public void onActivityResult(int requestCode, 
            int resultCode, Intent data) {
	}
	
	@Override
	public void addViews(LinearLayout root) {
		super.addViews(root);
		
		booleanItem = new BooleanItem(activity, booleanListener);
		// Checked by default; a saved value overrides this, and any saved value other than "true"
		// unchecks the switch.
		booleanItem.setChecked(true);
		root.addView(booleanItem);
		divider = new Divider(activity);
		root.addView(divider);
		
		booleanItem.setText(activity.getString(R.string.boolean_option_label));
		
		if (paramList != null && paramList.size() > 0) {
    		if (paramList.get(0).equals("true")) {
    			booleanItem.setChecked(true);
    		} else {
    			booleanItem.setChecked(false);
    		}
    	}
		
		// Sets the summary for the starting state, whether that state came from the default or
		// from saved data.
		updateValueText(booleanItem.isChecked());
	}
	
	@Override
	public boolean validateAndSave() {
		if (super.validateAndSave()) {
			ArrayList<String> parameters = new ArrayList<String>();
			if (booleanItem.isChecked()) {
				parameters.add("true");
			} else {
				parameters.add("false");
			}
    		// Saves the one-item list that addViews reads back as item 0.
    		saveListParameter(parameters);
			return true;
		}
		return false;
	}
}
