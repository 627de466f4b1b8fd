/*
 * Accepts the app wall offer. It closes the dialog first, then has AdWall show the wall with the
 * context captured when the dialog was built, initialising the SDK there if needed.
 */
package com.obtania.ads;

import android.content.Context;
import android.view.View;

import com.obtania.widget.CustomDialog;

final class AdWallConfirmListener
  implements View.OnClickListener
{
  final AdWall wall;
  private final CustomDialog dialog;
  private final Context context;

  AdWallConfirmListener(AdWall adWall, CustomDialog customDialog, Context context)
  {
    this.wall = adWall;
    this.dialog = customDialog;
    this.context = context;
  }

  @Override
  public final void onClick(View view)
  {
    this.dialog.cancel();
    this.wall.showAppWall(this.context);
  }
}
