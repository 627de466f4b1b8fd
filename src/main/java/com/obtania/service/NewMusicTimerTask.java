package com.obtania.service;

import java.util.TimerTask;

final class NewMusicTimerTask extends TimerTask {
    
    final NewMusicService service;
    
    NewMusicTimerTask(NewMusicService service) {
        this.service = service;
    }
    
    /**
     * Message 3 makes the handler call runAfterSeconds on its own thread.
     */
    public final void run() {
        service.handler.sendEmptyMessage(3);
    }
}
