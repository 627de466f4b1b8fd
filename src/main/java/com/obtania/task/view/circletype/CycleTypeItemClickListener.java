/*
 * Sends a tapped cycle type to its next step. The position indexes typeKeys, so each case must
 * stay in line with CycleType's arrays. ONCE needs no details and is saved on the spot. Every
 * other type opens a detail screen with its key in the "cycleType" extra and request code 1, and
 * CycleType's onActivityResult handles the outcome.
 */
package com.obtania.task.view.circletype;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.obtania.task.view.circledetails.DayCycle;
import com.obtania.task.view.circledetails.EveryCycle;
import com.obtania.task.view.circledetails.HourCycle;
import com.obtania.task.view.circledetails.MonthCycle;
import com.obtania.task.view.circledetails.WeekCycle;

final class CycleTypeItemClickListener implements AdapterView.OnItemClickListener {
    final CycleType activity;
    CycleTypeItemClickListener(CycleType activity) {
        this.activity = activity;
    }
    public final void onItemClick(AdapterView<?> parent,
            View v,
            int position,
            long id) {
        Intent newIntent = new Intent();
        switch (position) {
            case 0: {
                newIntent.setClass(activity, EveryCycle.class);
            } break;
            // ONCE copies the stored SHARE_PRE_TIME value into the details (null if there is
            // none), then ends the chooser with RESULT_OK.
            case 1: {
                SharedPreferences infoSharePre = activity.getSharedPreferences("SHARE_PRE_TITLE", 0);
                SharedPreferences.Editor infoEditor = infoSharePre.edit();
                infoEditor.putString("SHARE_PRE_CIRCLETYPE", activity.typeKeys[position]);
                infoEditor.putString("SHARE_PRE_CIRCLEDETAILS", infoSharePre.getString("SHARE_PRE_TIME", null));
                infoEditor.commit();
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                // Returns early so that no detail screen is started for ONCE.
                return;
            }
            case 2: {
                newIntent.setClass(activity, WeekCycle.class);
            } break;
            // EVERYDAY, EVERYHOUR, EVERYMINUTE and EVERYSECOND share the interval screen with
            // COUNTDOWN (case 0), and EveryCycle tells them apart by the extra.
            case 3: {
                newIntent.setClass(activity, EveryCycle.class);
            } break;
            case 4: {
                newIntent.setClass(activity, EveryCycle.class);
            } break;
            case 5: {
                newIntent.setClass(activity, EveryCycle.class);
            } break;
            case 6: {
                newIntent.setClass(activity, EveryCycle.class);
            } break;
            case 7: {
                newIntent.setClass(activity, MonthCycle.class);
            } break;
            case 8: {
                newIntent.setClass(activity, DayCycle.class);
            } break;
            case 9: {
                newIntent.setClass(activity, HourCycle.class);
            } break;
        }
        newIntent.putExtra("cycleType", activity.typeKeys[position]);
        activity.startActivityForResult(newIntent, 1);
    }
}
