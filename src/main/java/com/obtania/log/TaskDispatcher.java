/*
 * Maps a task's stored name to the action class for that kind of task, builds one new action and
 * runs it right away. The switch is the only place linking TaskName constants to action classes,
 * so a new task kind needs a case here, or runTask returns false for it. Some constructors also
 * take the log id: every case except APN, AUTOSYNC, INTERVAL, BLUETOOTH, SCREENBRIGHT, RINGMODE,
 * WIFI and VIDEO passes it.
 */
package com.obtania.log;

import android.content.Context;

import com.obtania.event.AirplaneModeAction;
import com.obtania.event.ApnResetAction;
import com.obtania.event.BluetoothAction;
import com.obtania.event.BrightnessAction;
import com.obtania.event.CallNumberAction;
import com.obtania.event.DelayAction;
import com.obtania.event.FakeCallAction;
import com.obtania.event.ForceStopAppAction;
import com.obtania.event.GestureTaskAction;
import com.obtania.event.HotRebootAction;
import com.obtania.event.KillProcessAction;
import com.obtania.event.LaunchActivityEvent;
import com.obtania.event.LockScreenAction;
import com.obtania.event.MasterSyncAction;
import com.obtania.event.OpenUrlAction;
import com.obtania.event.PlayMusicAction;
import com.obtania.event.ShutdownAction;
import com.obtania.event.RebootEvent;
import com.obtania.event.RingerModeEvent;
import com.obtania.event.RingtoneAction;
import com.obtania.event.SendSmsEvent;
import com.obtania.event.SmsAction;
import com.obtania.event.StartRecordingEvent;
import com.obtania.event.TakePhotoAction;
import com.obtania.event.TaskAction;
import com.obtania.event.VibrateAction;
import com.obtania.event.VideoPlayAction;
import com.obtania.event.VolumeAction;
import com.obtania.event.WakeUpScreenAction;
import com.obtania.event.WallpaperAction;
import com.obtania.event.WifiAction;
import com.obtania.task.model.Task;
import com.obtania.task.model.TaskName;

public final class TaskDispatcher
{
  /**
   * Builds the action for the task's name and runs it. Returns the action's result, or false when
   * no action is built. logId reaches only the constructors that take it.
   */
  public static final boolean runTask(Task task, Context context, int logId)
  {
	  // Stays false unless an action is built and its execute reports success.
	  boolean result = false;
	  TaskAction action = null;
	  String name = task.getName();
	  // Enum valueOf throws IllegalArgumentException for a name that matches no TaskName constant
	  // and NullPointerException for a null name, so such tasks never reach the default branch.
	  switch (TaskName.valueOf(name))
	  {
	  case TASK_NAME_APN:
		  action = new ApnResetAction(task, context);
		  break;
	  case TASK_NAME_AUTOSYNC:
		  action = new MasterSyncAction(task, context);
		  break;
	  case TASK_NAME_FAKEPHONE:
		  action = new FakeCallAction(task, context, logId);
		  break;
	  case TASK_NAME_FAKESMS:
		  action = new SmsAction(task, context, logId);
		  break;
	  case TASK_NAME_INTERVAL:
		  action = new DelayAction(task, context);
		  break;
	  case TASK_NAME_BLUETOOTH:
		  action = new BluetoothAction(task, context);
		  break;
	  case TASK_NAME_CHANGERING:
		  action = new RingtoneAction(task, context, logId);
		  break;
	  case TASK_NAME_MUSIC:
		  action = new PlayMusicAction(task, context, logId);
		  break;
	  case TASK_NAME_SCREENBRIGHT:
		  action = new BrightnessAction(task, context);
		  break;
	  case TASK_NAME_OPENWEBSITE:
		  action = new OpenUrlAction(task, context, logId);
		  break;
	  case TASK_NAME_OPENSCREEN:
		  action = new WakeUpScreenAction(task, context, logId);
		  break;
	  case TASK_NAME_FLIGHTMODE:
		  action = new AirplaneModeAction(task, context, logId);
		  break;
	  case TASK_NAME_LOCK:
		  action = new LockScreenAction(task, context, logId);
		  break;
	  case TASK_NAME_PHONE:
		  action = new CallNumberAction(task, context, logId);
		  break;
	  case TASK_NAME_RINGMODE:
		  action = new RingerModeEvent(task, context);
		  break;
	  case TASK_NAME_SHUTDOWN:
		  action = new ShutdownAction(task, context, logId);
		  break;
	  case TASK_NAME_SMS:
		  action = new SendSmsEvent(task, context, logId);
		  break;
	  case TASK_NAME_RUNAPP:
		  action = new LaunchActivityEvent(task, context, logId);
		  break;
	  case TASK_NAME_VOLUME:
		  action = new VolumeAction(task, context, logId);
		  break;
	  case TASK_NAME_VIBRATE:
		  action = new VibrateAction(task, context, logId);
		  break;
	  case TASK_NAME_WALLPAPER:
		  action = new WallpaperAction(task, context, logId);
		  break;
	  case TASK_NAME_HOTREBOOT:
		  action = new HotRebootAction(task, context, logId);
		  break;
	  case TASK_NAME_WIFI:
		  action = new WifiAction(task, context);
		  break;
	  // The pairing goes by the code, not the names: KILLAPPS builds KillProcessAction, and
	  // KILLPROCESS builds ForceStopAppAction.
	  case TASK_NAME_KILLAPPS:
		  action = new KillProcessAction(task, context, logId);
		  break;
	  case TASK_NAME_KILLPROCESS:
		  action = new ForceStopAppAction(task, context, logId);
		  break;
	  case TASK_NAME_TAKEPHOTO:
		  action = new TakePhotoAction(task, context, logId);
		  break;
	  case TASK_NAME_RECORD:
		  action = new StartRecordingEvent(task, context, logId);
		  break;
	  case TASK_NAME_VIDEO:
		  action = new VideoPlayAction(task, context);
		  break;
	  case TASK_NAME_RESTART:
		  action = new RebootEvent(task, context, logId);
		  break;
	  case TASK_NAME_CLICK:
		  action = new GestureTaskAction(task, context, logId);
		  break;
	  // Reached only by TaskName constants with no case above; the action stays null.
	  default:
		  break;
	  }
	   
	    // The action's boolean from execute becomes the method's result unchanged.
	    if(action != null)
	    	result = action.execute();
	  
    return result;
  }
}
