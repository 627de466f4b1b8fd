package com.obtania.service;

import java.util.TimerTask;

final class NewMusicEndTask extends TimerTask {
    
    final NewMusicService service;
    
    NewMusicEndTask(NewMusicService service) {
        this.service = service;
    }
    
    /**
     * Message 2 makes the handler finish playing off the timer thread.
     */
    public final void run() {
        service.handler.sendEmptyMessage(2);
    }
}
