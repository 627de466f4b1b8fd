/*
 * Turns the index chosen in the alert-before setting into a stored time, then reschedules alarms
 * so the new value takes effect. TimerAndroidConfig maps the stored value back to an index with
 * the reverse table.
 */
package com.obtania.task.view;

import android.content.Context;
import android.content.SharedPreferences;

import com.obtania.alarm.AlarmScheduler;
import com.obtania.widget.IntCallback;

final class AlertBeforeListener implements IntCallback {

	final TimerAndroidConfig config;

	AlertBeforeListener(TimerAndroidConfig config) {
		this.config = config;
	}

	@Override
	public final void onValue(int value) {
		// Any index outside 1 to 4, including 0, stores 0; for example index 3 stores 30 and index
		// 4 stores 60.
		int alertTime = 0;
        switch (value) {
            case 1:
            	alertTime = 10;
                break;
            case 2:
            	alertTime = 20;
                break;
            case 3:
            	alertTime = 30;
            	break;
            case 4:
            	alertTime = 60;
        }
        SharedPreferences prefs = config.getSharedPreferences("SHARE_PRE_CONFIG_TITLE",
                Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("SHARE_PRE_CONFIG_ALERT_BEFORE_EXECUTE", alertTime);
        editor.commit();

		AlarmScheduler.schedule(config);
    }

}
