/*
 * Applies a screen brightness from the task's first parameter, where 0 selects automatic mode and
 * any other number a manual level. It then notifies observers of both settings and opens
 * RefreshScreen with the level to use.
 */
package com.obtania.event;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.obtania.task.model.Task;
import com.obtania.task.view.other.RefreshScreen;
import com.obtania.util.NumberParser;

/**
 * Action for Brightness setting.
 * 
 */
public final class BrightnessAction extends TaskAction {
  /**
   * Constructor.
   * 
   * @param t
   *          Task
   * @param c
   *          Context
   */
  public BrightnessAction(final Task t, final Context c) {
    super(t, c);
  }

  @Override
  public boolean execute() {
    // A missing or empty parameter list fails the step before any setting is written.
    if ((this.task.getParameters() == null) || (this.task.getParameters().size() == 0)) {
      return false;
    }

    final ContentResolver contentResolver = this.context.getContentResolver();
    final int brightness = NumberParser.parseInt((String) this.task.getParameters().get(0));

    // set Mode and value
    if (brightness == 0) {
      // auto mode
      Settings.System.putInt(contentResolver, "screen_brightness_mode", 1);
    } else {
      // manual mode
      Settings.System.putInt(contentResolver, "screen_brightness_mode", 0);
      Settings.System.putInt(contentResolver, "screen_brightness", brightness);
    }

    final Uri uri = Settings.System.getUriFor("screen_brightness");
    final Uri modeUri = Settings.System.getUriFor("screen_brightness_mode");
    // Both setting URIs are notified, so content observers of either the mode or the level see the
    // new values.
    contentResolver.notifyChange(modeUri, null);
    contentResolver.notifyChange(uri, null);

    // RefreshScreen always gets a concrete level: automatic mode (0) passes 125, while a manual 80
    // passes 80.
    int realBrightness = (brightness == 0) ? 125 : brightness;
    // modify screen
    final Intent intent = new Intent(this.context, RefreshScreen.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra("brightness", realBrightness);
    this.context.startActivity(intent);

    return true;
  }
}
