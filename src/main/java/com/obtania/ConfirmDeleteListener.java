/*
 * Handles the delete button of the confirmation dialog. It closes the dialog, then reaches the
 * owning Main activity through the DeleteTaskListener and asks it to delete the selected task.
 */
package com.obtania;

import android.view.View;

import com.obtania.widget.CustomDialog;

final class ConfirmDeleteListener
  implements View.OnClickListener
{
  final DeleteTaskListener delete;
  private final CustomDialog dialog;

  ConfirmDeleteListener(DeleteTaskListener deleteListener, CustomDialog customDialog)
  {
    this.delete = deleteListener;
    this.dialog = customDialog;
  }

  @Override
  public final void onClick(View view)
  {
    this.dialog.cancel();
    this.delete.main.deleteSelectedTask();
  }
}
