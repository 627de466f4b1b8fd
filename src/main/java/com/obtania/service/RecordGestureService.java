package com.obtania.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the getevent lines that RecordGestureLoadTask turns into the gesture list. Nothing starts
 * it: the gesture view records through task.view.other.TouchFullScreen.
 */
public class RecordGestureService extends Service {

	final List<String> recordedEvents = new ArrayList<String>();

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
