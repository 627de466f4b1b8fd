package com.obtania.demo;

import android.view.View;

import com.obtania.widget.CustomDialog;

/**
 * Listener of Cancel Button in Dialog.
 * 
 */
final class CancelDialogListener implements android.view.View.OnClickListener {
  /** Dialog. */
  private final CustomDialog dialog;

  /**
   * Constructor.
   * 
   * @param dialog
   *          Dialog
   */
  CancelDialogListener(final CustomDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(final View v) {
    // Closes the dialog this listener was built for, not the clicked view.
    this.dialog.cancel();
  }
}
