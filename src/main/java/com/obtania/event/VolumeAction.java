/*
 * Sets the volume of one audio stream. The extra parameter picks the stream by number (0 ring, 1
 * media, 2 alarm, 3 voice call, 4 system, 5 notification), and the first parameter gives the
 * index.
 */
package com.obtania.event;

import android.content.Context;
import android.media.AudioManager;

import com.obtania.task.model.Task;
import com.obtania.util.NumberParser;

/**
 * Action for Volume setting.
 * 
 */
public final class VolumeAction extends TaskAction {
  /**
   * Constructor.
   * 
   * @param t
   *          Task
   * @param c
   *          Context
   * @param logId
   *          ID of log
   */
  public VolumeAction(final Task t, final Context c, final int logId) {
    super(t, c, logId);
  }

  @Override
  public boolean execute() {
    // Both the index and the stream selector are required, and without either the step fails.
    if ((this.task.getParameters() == null) || (this.task.getParameters().size() == 0)
        || (this.task.getExtraParameter() == null) || (this.task.getExtraParameter().length() == 0)) {
      return false;
    }

    // The index is passed straight to AudioManager, so its valid range is the range of the chosen
    // stream.
    final int index = NumberParser.parseInt((String) task.getParameters().get(0));
    final int type = NumberParser.parseInt(this.task.getExtraParameter());

    final AudioManager audioManager = (AudioManager) this.context
        .getSystemService(Context.AUDIO_SERVICE);

    // Flags of 0 mean no volume panel is shown and no sound is played when the level changes.
    final int flags = 0;
    switch (type) {
      case 0: 
        // ring
        audioManager.setStreamVolume(AudioManager.STREAM_RING, index, flags);
        break;
      case 1: 
        // media
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, flags);
        break;
      case 2: 
        // alarm
        audioManager.setStreamVolume(AudioManager.STREAM_ALARM, index, flags);
        break;
      case 3: 
        // phone
        audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, index, flags);
        break;
      case 4: 
        // system
        audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, index, flags);
        break;
      case 5: 
        // notification
        audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, index, flags);
        break;
      // An unknown stream number changes nothing but still reports success.
      default:
        break;
    }
    return true;
  }
}
