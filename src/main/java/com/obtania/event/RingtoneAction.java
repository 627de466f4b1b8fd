/*
 * Sets the default phone ringtone from a task. The extra parameter selects the mode and the first
 * parameter holds its value: mode 0 takes a URI or "mute", mode 1 takes a URI, and mode 2 takes a
 * folder. In mode 2 one audio file is chosen at random from the folder and resolved to a
 * MediaStore content URI. A non-null URI must pass AudioUtils.hasUri and is then flagged as a
 * ringtone before RingtoneManager stores it.
 */
package com.obtania.event;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.BaseColumns;
import android.provider.MediaStore;

import com.obtania.task.model.Task;
import com.obtania.task.util.TaskLogStore;
import com.obtania.timedo.R;
import com.obtania.util.AudioUtils;
import com.obtania.util.FileUtils;
import com.obtania.util.NumberParser;

import java.io.File;
import java.util.List;
import java.util.Random;

/**
 * Action for ring tone setting.
 * 
 */
public final class RingtoneAction extends TaskAction {
  /**
   * Constructor.
   * 
   * @param t
   *          Task
   * @param c
   *          Context
   * @param logId
   *          ID of log
   */
  public RingtoneAction(final Task t, final Context c, final int logId) {
    super(t, c, logId);
  }

  @Override
  public boolean execute() {
    // Both the mode and the value are required, and if either is missing the step fails with
    // nothing changed.
    if ((this.task.getExtraParameter() == null) || (this.task.getExtraParameter().length() == 0)
        || (this.task.getParameters() == null) || (this.task.getParameters().size() == 0)) {
      return false;
    }

    Uri uri = null;
    final int mode = NumberParser.parseInt(this.task.getExtraParameter());
    switch (mode) {
      case 0:
        // The literal "mute" leaves uri null, so RingtoneManager is given null as the ringtone.
        if (!((String) this.task.getParameters().get(0)).equals("mute")) {
          uri = Uri.parse((String) this.task.getParameters().get(0));
        }
        break;

      case 1:
        uri = Uri.parse((String) this.task.getParameters().get(0));
        break;

      case 2: {
        final List<String> list = FileUtils.listAudio((String) this.task.getParameters().get(0));
        String filePath = null;
        if ((list != null) && (list.size() != 0)) {
          final int index = new Random().nextInt(list.size());
          filePath = list.get(index);
        }

        if (filePath != null) {
          // The lookup matches the DATA column exactly against the chosen path string.
          final Uri audiosUri = MediaStore.Audio.Media.getContentUriForPath(filePath);
          final Cursor cursor = this.context.getContentResolver().query(audiosUri, null,
              MediaStore.MediaColumns.DATA + "=?", new String[] {filePath}, null);

          // If the file is not indexed yet, a row is inserted so it gets a content URI. If the
          // insert returns null, the action fails and the ringtone stays as it was.
          if ((cursor == null) || !cursor.moveToFirst()) {
            if (cursor != null) {
              cursor.close();
            }
            // try to add filePath as URI to audios db
            final File newFile = new File(filePath);
            final ContentValues values = new ContentValues();
            final String path = newFile.getAbsolutePath();
            values.put(MediaStore.MediaColumns.DATA, path);
            values.put(MediaStore.MediaColumns.TITLE, newFile.getName());
            values.put(MediaStore.MediaColumns.SIZE, newFile.length());
            final String mime = "audio/mp3";
            values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
            uri = this.context.getContentResolver().insert(audiosUri, values);
            if (uri == null) {
              return false;
            }
          } else {
            final String idColumn = BaseColumns._ID;
            // An indexed file reuses its existing row: _id 42 gives the audios URI with /42
            // appended.
            final long id = Long.valueOf(cursor.getString(cursor.getColumnIndex(idColumn)));
            uri = ContentUris.withAppendedId(audiosUri, id);
            cursor.close();
          }

          TaskLogStore.appendLogMessage(this.context,
              this.context.getString(R.string.log_title_set_ringtion) + new File(filePath).getName(), this.logId);
        } else {
          // A folder with no listed audio files is logged and fails the step before any setting is
          // touched.
          TaskLogStore.appendLogMessage(this.context, this.context.getString(R.string.log_set_no_music), this.logId);
          return false;
        }
      }
        break;
      default:
        // An unknown mode leaves uri null, so the ringtone is set to null, just as with "mute".
        break;
    }
    if (uri != null) {
      // This check runs on the URI from every mode, including a row that was just inserted. A
      // failure is logged and the ringtone is left unchanged.
      if (!AudioUtils.hasUri(this.context, uri)) {
        TaskLogStore.appendLogMessage(this.context, this.context.getString(R.string.log_set_not_audio_file), this.logId);
        return false;
      }
      final ContentValues values = new ContentValues();
      values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
      this.context.getContentResolver().update(uri, values, null, null);
    }
    RingtoneManager.setActualDefaultRingtoneUri(this.context,
        RingtoneManager.TYPE_RINGTONE, uri);

    return true;
  }

}
