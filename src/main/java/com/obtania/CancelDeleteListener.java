/*
 * Dismisses the delete-confirmation dialog built by DeleteTaskListener when its cancel button is
 * pressed, and leaves the task untouched.
 */
package com.obtania;

import android.view.View;

import com.obtania.widget.CustomDialog;

final class CancelDeleteListener
  implements View.OnClickListener
{
  private final CustomDialog dialog;

  CancelDeleteListener(DeleteTaskListener deleteListener, CustomDialog customDialog)
  {
    this.dialog = customDialog;
  }

  @Override
  public final void onClick(View view)
  {
    this.dialog.cancel();
  }
}
