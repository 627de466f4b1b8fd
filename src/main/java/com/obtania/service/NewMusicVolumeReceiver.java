package com.obtania.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class NewMusicVolumeReceiver extends BroadcastReceiver {

    final NewMusicService service;

    NewMusicVolumeReceiver(NewMusicService service) {
        this.service = service;
    }

    /**
     * A stream's volume changed; the service tells a volume key from its own changes.
     */
    public final void onReceive(Context context, Intent intent) {
        service.volumeChanged(context, intent);
    }
}
