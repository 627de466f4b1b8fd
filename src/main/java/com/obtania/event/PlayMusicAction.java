/*
 * Resolves an audio URI for the task and starts the music service with playback settings from the
 * task's parameter list. The first parameter picks the source: 0 and 1 parse the extra parameter
 * as a URI, and 2 treats it as a folder and picks a random audio file from it. A URI that is null
 * or not accepted by the audio helper is replaced by the default alarm sound. Parameters 1 to 7
 * are always read, while 8 and 9 are optional.
 */
package com.obtania.event;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;

import com.obtania.service.NewMusicService;
import com.obtania.task.model.Task;
import com.obtania.task.util.TaskLogStore;
import com.obtania.timedo.util.CpuWakeLock;
import com.obtania.timedo.util.SafeReporter;
import com.obtania.util.AudioUtils;
import com.obtania.util.FileUtils;
import com.obtania.util.NumberParser;

import java.io.File;
import java.util.List;
import java.util.Random;

public final class PlayMusicAction extends TaskAction
{

  public PlayMusicAction(Task task, Context context, int logId)
  {
    super(task, context, logId);
  }

  @Override
  public final boolean execute()
  {
    boolean ok = true;
    // Both a non-empty parameter list and a non-empty extra parameter are required. The list must
    // then hold at least eight entries, since indexes 0 to 7 are read without a size check.
    if ((task.getParameters() == null) || (task.getParameters().size() == 0) || (task.getExtraParameter() == null) || (task.getExtraParameter().length() == 0))
    {
      ok = false;
    } else {
      String name = task.getDisplayName();
      int type = NumberParser.parseInt((String)task.getParameters().get(0));
      int volume = NumberParser.parseInt((String)task.getParameters().get(1));
      int snoozeTime = 5;
      // Codes 0 to 4 map to 5, 10, 20, 30 and 45; any other code keeps the default of 5.
      switch (NumberParser.parseInt((String)task.getParameters().get(2))) {
      case 0:
        snoozeTime = 5;
        break;
      case 1:
        snoozeTime = 10;
        break;
      case 2:
        snoozeTime = 20;
        break;
      case 3:
        snoozeTime = 30;
        break;
      case 4:
        snoozeTime = 45;
      }

      int autoSnooze = NumberParser.parseInt((String)task.getParameters().get(3));
      int loopTime = 0;
      // Codes 0 to 3 pass through unchanged and code 4 becomes -1; any other code leaves 0.
      switch (NumberParser.parseInt((String)task.getParameters().get(4))) {
      case 0:
        loopTime = 0;
        break;
      case 1:
        loopTime = 1;
        break;
      case 2:
        loopTime = 2;
        break;
      case 3:
        loopTime = 3;
        break;
      case 4:
        loopTime = -1;
      }

      int vibrate = NumberParser.parseInt((String)task.getParameters().get(5));
      int forceSpeaker = NumberParser.parseInt((String)task.getParameters().get(6));
      int graduallyVolume = NumberParser.parseInt((String)task.getParameters().get(7));
      int volumeBehavior = 1;
      // Lists with only eight entries get volume behaviour 1, and lists shorter than ten get an
      // empty memo.
      if (task.getParameters().size() >= 9) {
        volumeBehavior = NumberParser.parseInt((String)task.getParameters().get(8), 1);
      }
      String memo = "";
      if (task.getParameters().size() >= 10) {
        memo = (String)task.getParameters().get(9);
      }
      Uri uri = null;
      String source;
      // A type other than 0, 1 or 2 leaves uri null, so the default alarm sound is chosen by the
      // check below.
      switch (type)
      {
      case 0:
        uri = Uri.parse(task.getExtraParameter());
        break;
      case 1:
        source = task.getExtraParameter();
        uri = Uri.parse(source);

        break;
      case 2:
        try {
          String path = null;
          List audioList = FileUtils.listAudio(task.getExtraParameter());
          if ((audioList != null) && (audioList.size() != 0)) {
            Random random = new Random();
            // One file is picked uniformly, e.g. with 4 files nextInt(4) yields an index from 0 to
            // 3.
            path = (String)audioList.get(random.nextInt(audioList.size()));
          }
          if (path != null) {
            // The file is looked up in the media store by path so the service gets a content URI.
            // An existing row is reused by its id; otherwise a new row is inserted.
            Uri external = MediaStore.Audio.Media.getContentUriForPath(path);
            Cursor cursor = context.getContentResolver().query(external, null, "_data=?", new String[] { path }, null);
            if ((cursor != null) && (cursor.moveToFirst())) {
              String id = cursor.getString(cursor.getColumnIndex("_id"));
              Uri newUri = ContentUris.withAppendedId(external, Long.valueOf(id).longValue());
              cursor.close();
              uri = newUri;
            } else {
              if (cursor != null) {
                cursor.close();
              }
              File f = new File(path);
              ContentValues cv = new ContentValues();
              cv.put("_data", f.getAbsolutePath());
              cv.put("title", f.getName());
              cv.put("_size", Long.valueOf(f.length()));
              // The inserted row is given the audio/mp3 type for every file.
              cv.put("mime_type", "audio/mp3");
              uri = context.getContentResolver().insert(external, cv);
            }
            TaskLogStore.appendLogMessage(context, context.getString(2131296445) + new File(path).getName(), logId);
          }
          else
          {
            // When the folder yields no audio files, the alarm sound is used.
            TaskLogStore.appendLogMessage(context, context.getString(2131296443), logId);
            uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
          }
        } catch (Exception e) {
          // Any exception while picking or registering the file is reported, and the alarm sound
          // is used.
          SafeReporter.report(context, e.getMessage());
          uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        }

      }

      // This check also covers the folder case, where the insert can return null.
      if ((uri == null) || (!AudioUtils.hasUri(context, uri))) {
        TaskLogStore.appendLogMessage(context, context.getString(2131296443), logId);
        uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
      }

      // The CPU is held awake across the hand-off to the service.
      CpuWakeLock.acquire(context, NewMusicService.class.getName(), 7);
      Intent intent = new Intent(context, NewMusicService.class);
      intent.putExtra("com.obtania.extra.music.LOG_ID", logId);
      intent.putExtra("com.obtania.extra.music.MUSIC_URI", uri);
      intent.putExtra("com.obtania.extra.music.MUSIC_VOLUME", volume);
      intent.putExtra("com.obtania.extra.music.MUSIC_SNOOZETIME", snoozeTime);
      intent.putExtra("com.obtania.extra.music.MUSIC_AUTOSNOOZE", autoSnooze);
      intent.putExtra("com.obtania.extra.music.MUSIC_LOOP", loopTime);
      intent.putExtra("com.obtania.extra.music.MUSIC_VIBRATE", vibrate);
      intent.putExtra("com.obtania.extra.music.MUSIC_FORCESPEAKER", forceSpeaker);
      intent.putExtra("com.obtania.extra.music.MUSIC_GRADUALLYVOLUME", graduallyVolume);
      intent.putExtra("com.obtania.extra.music.MUSIC_VOLUME_BEHAVIOR", volumeBehavior);
      intent.putExtra("com.obtania.extra.music.MUSIC_MEMO", memo);
      intent.putExtra("com.obtania.extra.music.MUSIC_NAME", name);
      context.startService(intent);
    }
    return ok;
  }
}
