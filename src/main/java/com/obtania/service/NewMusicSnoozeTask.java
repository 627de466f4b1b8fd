package com.obtania.service;

import java.util.TimerTask;

final class NewMusicSnoozeTask extends TimerTask {
    
    final NewMusicService service;
    
    NewMusicSnoozeTask(NewMusicService service) {
        this.service = service;
    }
    
    /**
     * Message 1 makes the handler start the alarm off the timer thread.
     */
    public final void run() {
        service.handler.sendEmptyMessage(1);
    }
}
