package com.obtania.event;

import android.media.AudioManager;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Turns the speakerphone on when the timer fires, then cancels the timer.
 */
class SpeakerphoneTimerTask extends TimerTask
{
  private final AudioManager audioManager;
  private final Timer timer;

  SpeakerphoneTimerTask(AudioManager audioManager, Timer timer)
  {
    this.audioManager = audioManager;
    this.timer = timer;
  }

  @Override
  public final void run()
  {
    this.audioManager.setSpeakerphoneOn(true);
    // The task runs once: ending the timer ends its thread.
    this.timer.cancel();
  }
}
