package com.obtania.demo;

import android.view.View;

import com.obtania.widget.CustomDialog;

/**
 * Listener of Ok Button in Dialog.
 * 
 */
final class OkDialogListener implements android.view.View.OnClickListener {
  /** Dialog. */
  private final CustomDialog dialog;

  /**
   * Constructor.
   * 
   * @param dialog
   *          Dialog
   */
  OkDialogListener(final CustomDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(final View v) {
    // The Ok button does the same as Cancel here and only cancels the dialog.
    this.dialog.cancel();
  }
}
