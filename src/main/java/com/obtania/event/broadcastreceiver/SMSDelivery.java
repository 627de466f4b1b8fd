/*
 * Receives SMS delivery reports: when the result code is RESULT_OK, the message at the intent's
 * data Uri gets status 0 through SmsWriter; any other result is ignored.
 */
package com.obtania.event.broadcastreceiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.obtania.timedo.util.SmsWriter;

public class SMSDelivery extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent != null) {
			Uri uri = intent.getData();

			switch (getResultCode()) {
			case Activity.RESULT_OK:
				SmsWriter.updateSmsStatus(context, uri, 0);
				break;
			default:
				break;
			}
		}
	}

}
