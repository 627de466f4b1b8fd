package com.obtania.event;

import android.content.ContentResolver;
import android.content.Context;

import com.obtania.task.model.Task;

import java.util.List;

/**
 * Action for Master Sync.
 * 
 */
public final class MasterSyncAction extends TaskAction {
  /**
   * Constructor.
   * 
   * @param t
   *          Task
   * @param c
   *          Context
   */
  public MasterSyncAction(final Task t, final Context c) {
    super(t, c);
  }

  @Override
  public boolean execute() {
    // master sync setting
    final List<Object> parameters = this.task.getParameters();
    // Only the exact string "true" enables. Any other value disables, and a missing parameter list
    // throws.
    final String enable = (String) parameters.get(0);

    // enable sync
    if (enable.equals("true")) {
      // This is one global switch that covers every account.
      ContentResolver.setMasterSyncAutomatically(true);
    } else {
      // disable sync
      ContentResolver.setMasterSyncAutomatically(false);
    }

    return true;
  }
}
