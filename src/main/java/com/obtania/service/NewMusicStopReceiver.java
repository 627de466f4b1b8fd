package com.obtania.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class NewMusicStopReceiver extends BroadcastReceiver {
    
    final NewMusicService service;
    
    NewMusicStopReceiver(NewMusicService service) {
        this.service = service;
    }
    
    /**
     * Any broadcast here stops the alarm rather than snoozing it.
     */
    public final void onReceive(Context context, Intent intent) {
        service.stopAlarm();
    }
}
