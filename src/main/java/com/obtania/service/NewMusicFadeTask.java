package com.obtania.service;

import java.util.TimerTask;

final class NewMusicFadeTask extends TimerTask {
    
    final NewMusicService service;
    
    NewMusicFadeTask(NewMusicService service) {
        this.service = service;
    }
    
    /**
     * Message 3 makes the handler call raiseVolume on its own thread.
     */
    public final void run() {
        service.handler.sendEmptyMessage(3);
    }
}
