/*
 * Handler that, for message code 1, calls updateTime and then invalidate on the clock; any other
 * code only reaches the base Handler.
 */
package com.obtania.widget;

import android.os.Handler;
import android.os.Message;

final class ClockHandler extends Handler {
    final SuperAnalogClock clock;
    
    ClockHandler(SuperAnalogClock superClock) {
        this.clock = superClock;
    }
    
    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
        case 1:
            clock.updateTime();
            clock.invalidate();
            break;
        }

        super.handleMessage(msg);
    }
}
