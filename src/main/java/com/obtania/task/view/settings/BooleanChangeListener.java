/*
 * Passes each toggle of the switch to BooleanOption so the summary text follows the new state.
 */
package com.obtania.task.view.settings;

import com.obtania.widget.BooleanCallback;

final class BooleanChangeListener implements BooleanCallback {
final BooleanOption owner;

    @Override
    public final void onChanged(boolean isChecked) {
    	owner.updateValueText(isChecked);
	}

	BooleanChangeListener(BooleanOption owner) {
		this.owner = owner;
	}

}
