package com.obtania.demo;

import android.view.View;

import com.obtania.widget.CustomDialog;

/**
 * Shows a demo dialog.
 * 
 */
final class ShowDialogListener implements View.OnClickListener {
  /** Activity owning the dialog. */
  final TitleBarDemo activity;

  /**
   * Constructor.
   * 
   * @param activity
   *          Activity owning the dialog
   */
  ShowDialogListener(final TitleBarDemo activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(final View v) {
    // A new dialog is built on every click, and both button listeners hold this same instance so
    // either can close it.
    final CustomDialog dialog = new CustomDialog(this.activity);
    dialog.setTitleText("对话框");
    dialog.setContentText("内容");
    dialog.setCancelButton("取消", new CancelDialogListener(dialog));
    dialog.setOkButton("确定", new OkDialogListener(dialog));
    dialog.setCancelable(true);
    dialog.show();
  }
}
