/*
 * Setting that pairs an audio stream with a volume level: the stream's list index is saved as the
 * secondary parameter and the slider level as the string parameter. applyVolume sizes the slider
 * to the chosen stream's maximum. It then shows either the saved level or the stream's live
 * volume. VolumeChangeListener calls it again on each stream change.
 */
package com.obtania.task.view.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.widget.LinearLayout;

import com.obtania.task.R;
import com.obtania.task.model.TaskName;
import com.obtania.util.NumberParser;
import com.obtania.widget.ChoiceItem;
import com.obtania.widget.Divider;
import com.obtania.widget.IntCallback;
import com.obtania.widget.VolumeItem;

public final class VolumeOption extends SettingItem {	
	int streamType = 0;
	/**
	 * Saved level to show instead of the live volume; -1 means none, and choosing another stream
	 * resets it.
	 */
	int pendingVolume = -1;
	
	private ChoiceItem streamSelector;
	private VolumeItem volumeItem;
	
	IntCallback streamListener = new VolumeChangeListener(this);
	
	void applyVolume() {
		int streamMax;
		int streamNow;
		// Reads the maximum and live volume from the system AudioManager each time, so the slider
		// follows the device's range for that stream.
		AudioManager am = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		// streamType is the position in the stream list, mapped here to the AudioManager stream
		switch (streamType) {
    		case 0:
    			streamMax = am.getStreamMaxVolume(AudioManager.STREAM_RING);
    			streamNow = am.getStreamVolume(AudioManager.STREAM_RING);
    			break;
    		case 1:
    			streamMax = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    			streamNow = am.getStreamVolume(AudioManager.STREAM_MUSIC);
    			break;
			case 2:
				streamMax = am.getStreamMaxVolume(AudioManager.STREAM_ALARM);
    			streamNow = am.getStreamVolume(AudioManager.STREAM_ALARM);
    			break;
			case 3:
				streamMax = am.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
    			streamNow = am.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
    			break;
			case 4:
				streamMax = am.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
    			streamNow = am.getStreamVolume(AudioManager.STREAM_SYSTEM);
    			break;
			case 5:
				streamMax = am.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION);
    			streamNow = am.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
    			break;
		// Indexes outside 0 to 5 get fixed fallback values for the maximum and progress.
		default:
			streamMax = 7;
			streamNow = 3;
			break;
		}
		
		// For example, a saved level 5 on stream index 2 shows 5 out of the alarm stream's maximum
		// until another stream is chosen.
		if (pendingVolume != -1) streamNow = pendingVolume;
		
		volumeItem.setMaxAndProgress(streamMax, streamNow);	
	}

	public VolumeOption(Activity activity, TaskName task) {
		super(activity, task);
	}
	
	@Override
	public void onActivityResult(int requestCode, 
            int resultCode, Intent data) {
	}
	
	@Override
	public void addViews(LinearLayout root) {
		super.addViews(root);
		
		// Both the level and the stream index must be present. Otherwise index 0, the ring stream,
		// is shown at its live volume.
		if (paramList != null && paramList.size() != 0 && secondaryParam != null && secondaryParam.length() != 0) {
    		pendingVolume = NumberParser.parseInt(paramList.get(0));
    		streamType = NumberParser.parseInt(secondaryParam);
    	}
		streamSelector = new ChoiceItem(activity, R.array.vol_streams, streamType, streamListener);
		volumeItem = new VolumeItem(activity);
		
		root.addView(streamSelector);
		root.addView(new Divider(activity));
		root.addView(volumeItem);
		root.addView(new Divider(activity));
		
		streamSelector.setTitle(activity.getString(R.string.group_label_volume_type));
		
		applyVolume();
	}
	
	@Override
	public boolean validateAndSave() {
		if (super.validateAndSave()) {
    		// Saves whatever the slider shows, so an untouched slider saves the live or restored
    		// level.
    		saveStringParameter(Integer.toString(volumeItem.getProgress()));
    		saveSecondaryParameter(Integer.toString(streamType));
			return true;
		}
		return false;
	}
}
