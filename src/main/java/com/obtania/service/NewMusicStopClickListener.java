package com.obtania.service;

import android.view.View;

final class NewMusicStopClickListener implements View.OnClickListener {
    
    final NewMusicService service;
    
    NewMusicStopClickListener(NewMusicService service) {
        this.service = service;
    }
    
    /**
     * Stops the alarm outright, unlike the snooze click.
     */
    public final void onClick(View view) {
        service.stopAlarm();
    }
}
