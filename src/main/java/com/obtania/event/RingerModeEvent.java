/*
 * Sets the phone's ringer from the task's first parameter, read as an integer code, through
 * AudioManager.
 */
package com.obtania.event;

import android.content.Context;
import android.media.AudioManager;

import com.obtania.task.model.Task;
import com.obtania.util.NumberParser;

public final class RingerModeEvent extends TaskAction {
	public RingerModeEvent(Task task, Context context) {
		super(task, context);
	}

	@Override
	public final boolean execute() {
		int mode = NumberParser.parseInt((String) task.getParameters().get(0));
		AudioManager audioManager = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
		// Codes: 0 silent, 1 vibrate only, 2 ring without vibration, 3 ring with vibration; any
		// other value leaves the ringer unchanged.
		switch (mode) {
		case 0:
			audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
			break;
		case 1:
			audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
			break;
		case 2:
			audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
			audioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER, AudioManager.VIBRATE_SETTING_OFF);
			break;
		case 3:
			audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
			audioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER, AudioManager.VIBRATE_SETTING_ON);
			break;
		default:
			break;
		}

		// True for every code, including ignored ones.
		return true;
	}
}
