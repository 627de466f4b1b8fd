/*
 * Click handler for the app row of AppOption. It opens the app picker with the current package and
 * class name, and AppOption reads the answer in onActivityResult under request code 1.
 */
package com.obtania.task.view.settings;

import android.content.Intent;
import android.view.View;

final class AppClickListener implements View.OnClickListener {
final AppOption owner;

    @Override
    public final void onClick(View v) {
    	Intent appIntent = new Intent();
    	appIntent.setAction("com.obtania.action.APP_PICKER");
    	appIntent.putExtra("com.obtania.extra.app.packageName", owner.packageName);
    	appIntent.putExtra("com.obtania.extra.app.name", owner.className);
    	owner.activity.startActivityForResult(appIntent, 1);
    }

	AppClickListener(AppOption owner) {
		this.owner = owner;
	}

}
