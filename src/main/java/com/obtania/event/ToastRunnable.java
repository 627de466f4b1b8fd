/*
 * Shows a short toast with the message through the owning action's context; it is posted to the
 * main looper so it runs on the UI thread.
 */
package com.obtania.event;

import android.widget.Toast;

class ToastRunnable implements Runnable
{
  final KillProcessAction owner;
  private final String message;

  ToastRunnable(KillProcessAction owner, String message)
  {
    this.owner = owner;
    this.message = message;
  }

  @Override
  public final void run()
  {
    Toast.makeText(this.owner.context, this.message, Toast.LENGTH_SHORT).show();
  }
}
