/*
 * Lets the user set up a gesture step with an interval, a touch duration in seconds, a repeat
 * switch and two buttons that open TouchFullScreen with action type 1 or 2. The gestures live in
 * the static gestureList, which every instance shares and which each addViews call clears. A saved
 * step reloads its gestures from GestureStore by its start time. validateAndSave refuses an empty
 * list, writes the list to shared preferences named by the start time, and saves the four numbers
 * as list parameters.
 */
package com.obtania.task.view.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.obtania.scheduler.GestureStore;
import com.obtania.timedo.R;
import com.obtania.util.ListCodec;
import com.obtania.util.NumberParser;
import com.obtania.widget.BooleanItem;
import com.obtania.widget.ButtonItem;
import com.obtania.widget.Divider;
import com.obtania.widget.OneInputItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A view for gesture parameter setting
 */
public final class GestureSettingView extends SettingItem {
	private OneInputItem intervalInput;
	private OneInputItem durationInput;
	private BooleanItem repeatSwitch;
	private ButtonItem gestureButton;
	
	private int interval=1;
	/**
	 * Held in milliseconds but shown and edited in seconds, so 1500 appears as 1.5.
	 */
	private long durationMs=1000;
	/**
	 * 1 when repeat is on, else 0.
	 */
	private int repeatFlag=0;
	/**
	 * 0 means the step has never been saved; the first save sets the current time, which then
	 * names both the preferences file and the GestureStore lookup.
	 */
	private long startTime=0;
	
	View.OnClickListener firstClickListener=new TouchFullScreenOneListener(this);
			
	View.OnClickListener secondClickListener=new TouchFullScreenTwoListener(this);
	
	/**
	 * Static, so every instance and any class with access share one list; each entry pairs a long
	 * with a string.
	 */
	public static final List<Pair<Long, String>> gestureList=new ArrayList<Pair<Long, String>>();
	
	public static boolean gestureLoaded=false;
	
	public GestureSettingView(Activity activity) {
		super(activity);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent result) {
		//nothing to do here
		
	}

	@Override
	public void addViews(LinearLayout linearLayout) {
		super.addViews(linearLayout);
		
		// Each opened step starts from its own gestures, not those another step left here.
		gestureList.clear();
		//parse params
		if (paramList!=null && paramList.size()>=4) {
			// The fallbacks are passed as literals equal to the field defaults.
			interval=NumberParser.parseInt(paramList.get(0), 1);
			durationMs=NumberParser.parseLong(paramList.get(1), 1000);
			repeatFlag=NumberParser.parseInt(paramList.get(2), 0);
			startTime=NumberParser.parseLong(paramList.get(3), 0);
			
			// A zero start time means nothing was saved yet, so there is nothing to load.
			if (startTime!=0) {
				gestureList.clear();
				gestureList.addAll(GestureStore.getGestures(activity, startTime));
			}
		}
		
		intervalInput=new OneInputItem(activity, interval);
		durationInput=new OneInputItem(activity);
		repeatSwitch=new BooleanItem(activity);
		gestureButton=new ButtonItem(activity);
		
		linearLayout.addView(intervalInput);
		linearLayout.addView(new Divider(activity));
		linearLayout.addView(durationInput);
		linearLayout.addView(new Divider(activity));
		linearLayout.addView(repeatSwitch);
		linearLayout.addView(new Divider(activity));
		linearLayout.addView(gestureButton);
		linearLayout.addView(new Divider(activity));
		
		intervalInput.setTitle(activity.getString(R.string.mouse_interval));
		durationInput.setTitle(activity.getString(R.string.touch_duration));
		// Allows fractional seconds, which validateAndSave converts to milliseconds.
		durationInput.setDecimalInput();
		
		repeatSwitch.setText(activity.getString(R.string.repeat_gesture));
		gestureButton.setText(activity.getString(R.string.gesture));
		gestureButton.setFirstButton(activity.getString(R.string.gesture_start), firstClickListener);
		gestureButton.setSecondButton(activity.getString(R.string.gesture_stop), secondClickListener);
		
		intervalInput.setInputText(interval+"");
		// 1000 ms shows as "1.0".
		durationInput.setInputText(Double.toString(durationMs/1000.0));
		repeatSwitch.setChecked(repeatFlag==1);//repeat
	}

	@Override
	public boolean validateAndSave() {
		if (super.validateAndSave()) {
			// An empty list blocks saving before any input is read back.
			if (gestureList.size()==0) {
				Toast.makeText(activity, R.string.gesture_validation, Toast.LENGTH_SHORT).show();
				return false;
			}
			
			interval=intervalInput.getIntValue();
			// 1.25 seconds becomes 1250 ms; longValue drops any fraction of a millisecond.
			durationMs=Double.valueOf(durationInput.getDoubleValue()*1000).longValue();
			repeatFlag=repeatSwitch.isChecked() ? 1 : 0;
			
			// Only a step that was never saved takes the current time; an edited step keeps its
			// start time, so its preferences file is rewritten.
			if (startTime==0) {
				startTime=System.currentTimeMillis();
			}
			// Clearing and then committing replaces the file's whole content synchronously.
			SharedPreferences.Editor editor=activity.getSharedPreferences("title_gesture"+startTime, Context.MODE_MULTI_PROCESS).edit();
			editor.clear();
			editor.putString("gesture_content", ListCodec.encode(gestureList));
			editor.commit();
			
			// The order interval, duration, repeat, start time matches the indexes read in
			// addViews.
			List<String> parameters=new ArrayList<String>();
			parameters.add(interval+"");
			parameters.add(durationMs+"");
			parameters.add(repeatFlag+"");
			parameters.add(startTime+"");
			
			saveListParameter(parameters);
			
			return true;
		}else {
			return false;
		}
	}
}
