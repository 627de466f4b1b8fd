package com.obtania.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 闹钟与新音乐操作广播接收器
 * 
 */
final class NewMusicSnoozeReceiver extends BroadcastReceiver {
    
    final NewMusicService service;
    
    NewMusicSnoozeReceiver(NewMusicService service) {
        this.service = service;
    }
    
    /**
     * Any received broadcast snoozes; the intent's contents are ignored.
     */
    public final void onReceive(Context context, Intent intent) {
        service.snooze();
    }
}
