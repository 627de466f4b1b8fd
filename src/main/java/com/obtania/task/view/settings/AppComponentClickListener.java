/*
 * Click handler for the activity row of AppOption. It opens the component picker with the current
 * package and class name, and AppOption reads the picked class back in onActivityResult under
 * request code 2.
 */
package com.obtania.task.view.settings;

import android.content.Intent;
import android.view.View;

final class AppComponentClickListener implements View.OnClickListener {
final AppOption owner;

    @Override
    public final void onClick(View v) {
    	Intent componentIntent = new Intent();
    	componentIntent.setAction("com.obtania.action.APP_COMPONENT_PICKER");
    	componentIntent.putExtra("com.obtania.extra.app.packageName", owner.packageName);
    	componentIntent.putExtra("com.obtania.extra.app.name", owner.className);
    	owner.activity.startActivityForResult(componentIntent, 2);
    }

	AppComponentClickListener(AppOption owner) {
		this.owner = owner;
	}

}
