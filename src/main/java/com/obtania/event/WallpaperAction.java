/*
 * Sets the system wallpaper from a task, with the source selected by the extra parameter. Source 0
 * reads the first parameter as a content URI and decodes the stream. Sources 1 and 2 both list the
 * images in the folder named by the first parameter and decode one picked at random. A decoded
 * bitmap is handed to WallpaperManager; when none is produced, the step logs a message and still
 * reports success.
 */
package com.obtania.event;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.obtania.task.model.Task;
import com.obtania.task.util.TaskLogStore;
import com.obtania.timedo.R;
import com.obtania.util.FileUtils;
import com.obtania.util.NumberParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Random;

/**
 * Action for Wallpaper.
 * 
 */
public final class WallpaperAction extends TaskAction {
  /**
   * Constructor.
   * 
   * @param t
   *          Task
   * @param c
   *          Context
   */
  public WallpaperAction(final Task t, final Context c) {
    super(t, c);
  }

  public WallpaperAction(final Task t, final Context c, final int logId) {
    super(t, c, logId);
  }

  @Override
  public boolean execute() {
    final WallpaperManager wallpaperManager = WallpaperManager.getInstance(this.context);
    // Only a null extra parameter is rejected here, and an empty parameter list also fails.
    if ((this.task.getParameters() == null) || (this.task.getParameters().size() == 0)
        || (this.task.getExtraParameter() == null)) {
      return false;
    }
    final int type = NumberParser.parseInt(task.getExtraParameter());
    final String path = (String) this.task.getParameters().get(0);

    Bitmap bitmap = null;
    switch (type) {
    // single picture
      case 0:
        try {
          final Uri uri = Uri.parse(path);
          final InputStream in = context.getContentResolver().openInputStream(uri);
          bitmap = BitmapFactory.decodeStream(in);
          // Any exception while opening, decoding or closing the stream fails the step before the
          // wallpaper is touched.
          in.close();
        } catch (final Exception e) {
          e.printStackTrace();
          return false;
        }
        break;

      // random
      case 1: {
        final List<String> list = FileUtils.listImages(path);
        String filePath = null;
        if ((list != null) && (list.size() != 0)) {
          // With 3 listed images, nextInt(3) picks index 0, 1 or 2.
          final int index = new Random().nextInt(list.size());
          filePath = list.get(index);
        }
        if (filePath != null) {
          bitmap = BitmapFactory.decodeFile(filePath);
        }
      }
        break;
      // Source 2 runs exactly the same random pick as source 1.
      case 2: {
        final List<String> list = FileUtils.listImages(path);
        String filePath = null;
        if ((list != null) && (list.size() != 0)) {
          final int index = new Random().nextInt(list.size());
          filePath = list.get(index);
        }
        if (filePath != null) {
          bitmap = BitmapFactory.decodeFile(filePath);
        }
      }
        break;
      default:
        break;
    }

    if (bitmap != null) {
      try {
        // An IOException or a NullPointerException is printed and returns false.
        wallpaperManager.setBitmap(bitmap);
      } catch (final IOException e) {
        // Set wallpaper exception
        e.printStackTrace();
        return false;
      } catch (final NullPointerException e) {
        // Set wallpaper NullPointer exception
        e.printStackTrace();
        return false;
      }
    } else {
      // Unknown source values and folders without images also end up here: the step logs that no
      // image was found but still returns true.
      TaskLogStore.appendLogMessage(this.context, context.getString(R.string.log_title_no_image), this.logId);
    }
    
    return true;
  }
}
