package com.obtania.event;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.obtania.task.model.Task;

import java.util.List;

/**
 * Action for Video playing.
 * 
 */
public final class VideoPlayAction extends TaskAction {
  /**
   * Constructor.
   * 
   * @param t
   *          Task
   * @param c
   *          Context
   */
  public VideoPlayAction(final Task t, final Context c) {
    super(t, c);
  }

  @Override
  public boolean execute() {
    // video playing
    final List<Object> parameters = this.task.getParameters();
    final String path = (String) parameters.get(0);

    final Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
    final String type = "video/*";
    intent.setDataAndType(Uri.parse(path), type);
    // NEW_TASK is needed because the context may not be an activity.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // If no app handles the intent, the step fails.
    try {
      this.context.startActivity(intent);
    } catch (final ActivityNotFoundException e) {
      return false;
    }

    return true;
  }
}
