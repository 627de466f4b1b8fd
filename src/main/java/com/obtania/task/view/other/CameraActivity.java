/*
 * The first surfaceChanged opens and previews the camera and posts this Runnable on the
 * main-thread handler. run requests a JPEG with this activity as callback, and each onPictureTaken
 * writes one file, then posts the next run or finishes. onDestroy drops any queued run and
 * releases the camera.
 */
package com.obtania.task.view.other;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.obtania.log.TaskTimer;
import com.obtania.timedo.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Started by the photo step: once its preview surface is ready it takes CAMERA_PHOTO_TIMES photos,
 * CAMERA_SECONDS_BETWEEN_PHOTOS apart, into CAMERA_FILE_PATH as
 * "<CAMERA_FILE_NAME_PRE>_yyyyMMdd_HHmmss_<n>.jpg", then finishes.
 */
public class CameraActivity extends Activity implements SurfaceHolder.Callback, Camera.PictureCallback, Runnable
{
	private final Handler handler = new Handler ();
	private Camera camera;
	private String path, namePrefix, flashMode;
	/**
	 * taken counts photos handled so far, including ones whose file write failed, and is compared
	 * with times.
	 */
	private int times, seconds, taken;
	private boolean front;

	@Override
	protected void onCreate (Bundle savedInstanceState)
	{
		super.onCreate (savedInstanceState);
		getWindow ().addFlags (WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
				| WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView (R.layout.camera_activity);
		path = getIntent ().getStringExtra ("com.obtania.timedo.extra.CAMERA_FILE_PATH");
		namePrefix = getIntent ().getStringExtra ("com.obtania.timedo.extra.CAMERA_FILE_NAME_PRE");
		flashMode = getIntent ().getStringExtra ("com.obtania.timedo.extra.CAMERA_FLASH_MODE");
		times = getIntent ().getIntExtra ("com.obtania.timedo.extra.CAMERA_PHOTO_TIMES", 1);
		seconds = getIntent ().getIntExtra ("com.obtania.timedo.extra.CAMERA_SECONDS_BETWEEN_PHOTOS", 1);
		front = getIntent ().getBooleanExtra ("com.obtania.timedo.extra.CAMERA_FRONT_CAMERA", false);
		new File (path).mkdirs ();
		((SurfaceView) findViewById (R.id.camera_view)).getHolder ().addCallback (this);
	}

	@Override
	public void surfaceCreated (SurfaceHolder holder)
	{
	}

	@Override
	public void surfaceChanged (SurfaceHolder holder, int format, int width, int height)
	{
		// surfaceChanged can fire more than once, so the camera is opened only on the first call.
		if (camera != null)
			return;
		try
		{
			int id = 0;
			Camera.CameraInfo info = new Camera.CameraInfo ();
			// Keeps the last camera whose facing matches front. With back camera 0 and front
			// camera 1, front true gives 1, and with no match id stays 0.
			for (int i = 0; i < Camera.getNumberOfCameras (); i++)
			{
				Camera.getCameraInfo (i, info);
				if ((info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) == front)
					id = i;
			}
			camera = Camera.open (id);
			Camera.Parameters parameters = camera.getParameters ();
			// Flash is set only when the device lists supported modes and the requested one is
			// among them; otherwise the default mode stays.
			if (parameters.getSupportedFlashModes () != null && parameters.getSupportedFlashModes ().contains (flashMode))
				parameters.setFlashMode (flashMode);
			camera.setParameters (parameters);
			camera.setPreviewDisplay (holder);
			camera.startPreview ();
		}
		catch (Exception e)
		{
			// Any failure opening or starting the camera ends the activity with no photo, and
			// onDestroy still releases a camera that was opened.
			finish ();
			return;
		}
		// A second for the preview to settle before the first photo.
		handler.postDelayed (this, 1000L);
	}

	@Override
	public void surfaceDestroyed (SurfaceHolder holder)
	{
	}

	/** Takes the next photo. */
	@Override
	public void run ()
	{
		camera.takePicture (null, null, this);
	}

	@Override
	public void onPictureTaken (byte[] data, Camera camera)
	{
		// Counted before naming, so the first file ends in "_1.jpg".
		taken++;
		String name = namePrefix + new SimpleDateFormat ("_yyyyMMdd_HHmmss_").format (new Date ()) + taken + ".jpg";
		try
		{
			FileOutputStream out = new FileOutputStream (new File (path, name));
			out.write (data);
			out.close ();
		}
		catch (IOException e)
		{
			e.printStackTrace ();
		}
		// A times of 1 or less finishes after the first photo.
		if (taken >= times)
			finish ();
		else
		{
			// Preview stops after a capture, so it is restarted before the next one; the long
			// multiply keeps large intervals from overflowing int.
			camera.startPreview ();
			handler.postDelayed (this, seconds * 1000L);
		}
	}

	@Override
	protected void onDestroy ()
	{
		handler.removeCallbacks (this);
		if (camera != null)
		{
			camera.release ();
			camera = null;
		}
		super.onDestroy ();
		TaskTimer.scheduleService (CameraActivity.class.getName (), 9);
	}
}
