package com.obtania.event;

import android.media.AudioManager;

import java.util.TimerTask;

/**
 * Turns the speakerphone on when the timer fires.
 */
class SpeakerphoneTimerTask extends TimerTask
{
  private final AudioManager audioManager;

  SpeakerphoneTimerTask(AudioManager audioManager)
  {
    this.audioManager = audioManager;
  }

  @Override
  public final void run()
  {
    this.audioManager.setSpeakerphoneOn(true);
  }
}
