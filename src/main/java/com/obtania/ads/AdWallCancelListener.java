/*
 * Closes the app wall offer dialog built by AdWall.showAppWallOnce without showing the wall.
 */
package com.obtania.ads;

import android.view.View;

import com.obtania.widget.CustomDialog;

final class AdWallCancelListener
  implements View.OnClickListener
{
  private final CustomDialog dialog;

  AdWallCancelListener(AdWall adWall, CustomDialog customDialog)
  {
    this.dialog = customDialog;
  }

  @Override
  public final void onClick(View view)
  {
    this.dialog.cancel();
  }
}
