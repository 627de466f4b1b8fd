package com.obtania.service;

import java.util.TimerTask;

final class NewMusicSecondaryTimerTask extends TimerTask {
    
    final NewMusicService service;
    
    NewMusicSecondaryTimerTask(NewMusicService service) {
        this.service = service;
    }
    
    /**
     * Message 2 makes the handler finish playing off the timer thread.
     */
    public final void run() {
        service.handler.sendEmptyMessage(2);
    }
}
