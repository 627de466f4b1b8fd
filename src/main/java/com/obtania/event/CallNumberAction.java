/*
 * Places a phone call to the number in the task's first parameter, then sets the speakerphone.
 * When the extra parameter parses to 1, a one-shot timer task turns the speakerphone on about a
 * second later; otherwise it is switched off right away. A number is accepted if it passes the
 * platform's global-number check or contains a '#' or '*'. A missing or rejected number makes the
 * step fail without calling.
 */
package com.obtania.event;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;

import com.obtania.task.model.Task;
import com.obtania.task.util.TaskLogStore;
import com.obtania.timedo.util.SafeReporter;
import com.obtania.util.NumberParser;

import java.util.Timer;
import java.util.TimerTask;

public final class CallNumberAction extends TaskAction
{
  /**
   * Created only for calls that ask for the speakerphone; the scheduled task cancels it once it
   * has run.
   */
  private Timer timer;
  private TimerTask speakerTask;

  public CallNumberAction(Task task, Context context, int logId)
  {
    super(task, context, logId);
  }

  @Override
  public final boolean execute()
  {
    boolean ok = true;
    String phoneNum = (String)task.getParameters().get(0);
    int speaker = 0;
    if ((task.getExtraParameter() != null) && (task.getExtraParameter().length() != 0)) {
      speaker = NumberParser.parseInt(task.getExtraParameter());
    }
    if ((phoneNum == null) || ((!PhoneNumberUtils.isGlobalPhoneNumber(phoneNum)) && (!phoneNum.contains("#")) && (!phoneNum.contains("*"))))
    {
      ok = false;
    }
    else {
      // A raw '#' would start a URI fragment in the tel: URI, so it is percent-encoded, e.g. *#06#
      // becomes *%2306%23.
      phoneNum = phoneNum.replaceAll("#", "%23");
      Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + phoneNum));
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      try {
        context.startActivity(intent);
      } catch (Exception e) {
        // A failed start, such as a missing call permission, is reported and logged but still
        // leaves the step returning true.
        SafeReporter.report(context, "call phone permission denied, " + e.getMessage());
        TaskLogStore.appendLogMessage(context, context.getString(2131296400), logId);
      }
      AudioManager am = (AudioManager)context.getSystemService("audio");
      if (speaker == 1) {
        // turn the speakerphone on once the call has started
        timer = new Timer();
        speakerTask = new SpeakerphoneTimerTask(am, timer);
        // The one-second delay gives the call time to start before the speaker is switched on.
        timer.schedule(speakerTask, 1000L);
      } else {
        am.setSpeakerphoneOn(false);
      }
    }
    return ok;
  }
}
