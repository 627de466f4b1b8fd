/*
 * Builds two setting rows, one for choosing an app and one for choosing one of its activities.
 * Each row's listener starts a picker, and the answer comes back through onActivityResult: request
 * 1 sets both the package and the class, while request 2 sets only the class. Labels are read
 * through PackageManager and fall back to the raw package or class name. The activity row is shown
 * only for the run-app task. validateAndSave stores the pair only when both parts are non-empty.
 */
package com.obtania.task.view.settings;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.obtania.task.R;
import com.obtania.task.model.TaskName;
import com.obtania.util.LauncherChecker;
import com.obtania.widget.Divider;
import com.obtania.widget.TwoLineItem;

import java.util.ArrayList;

/**
 * Setting row that picks an app and one of its activities. It saves the two-item list
 * [packageName, className], where className is the activity's class name.
 */
public final class AppOption extends SettingItem {
	/**
	 * Shared with both click listeners, which send it to the pickers; it is also saved as list
	 * item 0.
	 */
	String packageName;
	String className;
	
	private TwoLineItem appItem;
	private TwoLineItem componentItem;
	private Divider componentDivider;

	View.OnClickListener appClickListener = new AppClickListener(this);
	View.OnClickListener componentClickListener = new AppComponentClickListener(this);
	
	/**
	 * The label is the activity's own label, or className when PackageManager cannot find the
	 * component. The launcher marker is added when LauncherChecker reports className as a launcher
	 * activity.
	 */
	private CharSequence buildComponentLabel(String packageName, String className) {
		String label = "";
		try {
			ComponentName componentName = new ComponentName(packageName, className);
			PackageManager pm = activity.getPackageManager();
			label += (pm.getActivityInfo(componentName, PackageManager.GET_META_DATA)).loadLabel(pm);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			label += className;
		}
		if (LauncherChecker.isLauncherActivity(activity, className)) label += activity.getString(R.string.launcher_activity_marker);
		return label;
	}

	private void setAppTitle(CharSequence title) {
		appItem.setFirstLine(activity.getString(R.string.group_label_target_app));
		appItem.setSecondLine(title);
	}

	/**
	 * Only the run-app task shows the activity row; for any other task it stays as hideComponent
	 * left it.
	 */
	private void showComponent() {
		if (task != null && task.equals(TaskName.TASK_NAME_RUNAPP)) {
			componentItem.setVisibility(View.VISIBLE);
			componentDivider.setVisibility(View.VISIBLE);
		}
	}

	private void setComponentTitle(CharSequence title) {
		componentItem.setFirstLine(activity.getString(R.string.string_picker_component_title));
		componentItem.setSecondLine(title);
	}

	/**
	 * Falls back to the package name itself when PackageManager does not know the package.
	 */
	private CharSequence getAppLabel(String packageName) {
		CharSequence ret = packageName;
		try {
			ret = activity.getPackageManager().getApplicationLabel(activity.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA));
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		return ret;
	}

	private void hideComponent() {
		componentItem.setVisibility(View.GONE);
		componentDivider.setVisibility(View.GONE);
	}

	public AppOption(Activity activity, TaskName task) {
		super(activity, task);
	}

    @Override
    public void onActivityResult(int requestCode, 
            int resultCode, Intent data) {
    	// A null intent leaves the current choice as it was.
    	if (data == null) return;
    	
    	if (requestCode == 1) {
    		packageName = data.getStringExtra("com.obtania.extra.app.packageName");
    		className     = data.getStringExtra("com.obtania.extra.app.name");
    		// An incomplete pick clears the app title and hides the activity row, so
    		// validateAndSave will refuse it.
    		if (packageName == null || packageName.length() == 0 || className == null || className.length() == 0) {
    			setAppTitle(null);
    			hideComponent();
    		} else {
    			setAppTitle(getAppLabel(packageName));
    			showComponent();
    			setComponentTitle(buildComponentLabel(packageName, className));
    		}
    	} else if (requestCode == 2) {
    		// Request 2 changes only the class, so the label is built against the packageName kept
    		// from the earlier app pick.
    		if (data.getStringExtra("com.obtania.extra.app.name") != null) {
        		className = data.getStringExtra("com.obtania.extra.app.name");
        		setComponentTitle(buildComponentLabel(packageName, className));
    		}
    	}
    }

	@Override
	public void addViews(LinearLayout root) {
		super.addViews(root);
		
		// The rows are created first because setAppTitle, setComponentTitle and hideComponent all
		// dereference them.
		appItem = new TwoLineItem(activity);
		componentItem = new TwoLineItem(activity);
		componentDivider = new Divider(activity);
		appItem.setOnClickListener(appClickListener);
		componentItem.setOnClickListener(componentClickListener);
		root.addView(appItem);
		root.addView(new Divider(activity));
		root.addView(componentItem);
		root.addView(componentDivider);
		// Hidden by default; showComponent shows it again only when a saved pair exists on the
		// run-app task.
		hideComponent();
			
		// Fewer than two saved items counts as no selection; otherwise item 0 is the package and
		// item 1 the class.
		if (paramList == null || paramList.size() < 2) {
			setAppTitle(null);
			setComponentTitle(null);
			hideComponent();
		} else {
			packageName = paramList.get(0);
			className = paramList.get(1);
			setAppTitle(getAppLabel(packageName));
			setComponentTitle(buildComponentLabel(packageName, className));
			showComponent();
		}
	}

	@Override
	public boolean validateAndSave() {
		if (super.validateAndSave()) {
			if (packageName == null || packageName.length() == 0 || className == null || className.length() == 0) {
				Toast.makeText(activity, R.string.toast_invalid_app, Toast.LENGTH_SHORT).show();
				return false;
			} else {
				ArrayList<String> parameters = new ArrayList<String>();
				parameters.add(packageName);
				parameters.add(className);
				saveListParameter(parameters);
				return true;
			}
		}
		return false;
	}
}
