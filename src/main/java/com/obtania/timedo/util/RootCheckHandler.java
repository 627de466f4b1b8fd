/*
 * Turns RootCheckRunnable's result codes into long toasts: 1 when no su file was found, 2 when
 * running su failed, and 3 when it succeeded. Any other code shows nothing.
 */
package com.obtania.timedo.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.obtania.timedo.R;

final class RootCheckHandler extends Handler {
	private final Context context;

	/**
	 * Uses the creating thread's looper, so it must be built on a thread that has one, and the
	 * toasts run on that thread.
	 */
	RootCheckHandler(Context context) {
		this.context = context;
	}

	public final void handleMessage(Message message) {
        switch (message.what){
            case 1:{
                Toast.makeText(context, R.string.root_access_has_not_allowed, Toast.LENGTH_LONG).show();
                break;
            }
            case 2:{
                Toast.makeText(context, R.string.device_not_roted_or_can_not_get_access, Toast.LENGTH_LONG).show();
                break;
            }
            case 3:{
                Toast.makeText(context, R.string.get_root_access_successful, Toast.LENGTH_LONG).show();
                break;
            }
        }
        super.handleMessage(message);
    }
}
