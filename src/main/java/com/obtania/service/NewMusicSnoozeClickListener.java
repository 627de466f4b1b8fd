package com.obtania.service;

import android.view.View;

/**
 * 新音乐点击监听器
 * 
 */
final class NewMusicSnoozeClickListener implements View.OnClickListener {
    
    final NewMusicService service;
    
    NewMusicSnoozeClickListener(NewMusicService service) {
        this.service = service;
    }
    
    /**
     * This click snoozes; stopping is done by NewMusicStopClickListener.
     */
    public final void onClick(View view) {
        service.snooze();
    }
}
