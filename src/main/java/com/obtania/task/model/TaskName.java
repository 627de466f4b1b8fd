/*
 * Lists each kind of task, pairing it with a string resource ID for its label, a TaskGroup and a
 * confirmRequired flag read through isConfirmRequired. Entries are declared group by group in the
 * same order as TaskGroup, so iterating values() keeps each group's members together. Most entries
 * use the two-argument constructor, which leaves the flag false; five pass true explicitly.
 */
package com.obtania.task.model;

import com.obtania.task.R;

/**
 * 任务
 */
public enum TaskName {

	TASK_NAME_FLIGHTMODE			(R.string.string_task_name_flightMode			, TaskGroup.TASK_GROUP_PHONESET)			,
	TASK_NAME_WIFI					(R.string.string_task_name_wifi					, TaskGroup.TASK_GROUP_PHONESET)			,
	TASK_NAME_APN					(R.string.string_task_name_apn					, TaskGroup.TASK_GROUP_PHONESET)			,
	TASK_NAME_AUTOSYNC				(R.string.string_task_name_autoSync				, TaskGroup.TASK_GROUP_PHONESET)			,
	TASK_NAME_BLUETOOTH				(R.string.string_task_name_bluetooth			, TaskGroup.TASK_GROUP_PHONESET)			,
	TASK_NAME_CHANGERING			(R.string.string_task_name_changeRing			, TaskGroup.TASK_GROUP_PHONESET)			,
	TASK_NAME_RINGMODE				(R.string.string_task_name_ringMode				, TaskGroup.TASK_GROUP_PHONESET)			,
	TASK_NAME_VOLUME				(R.string.string_task_name_volume				, TaskGroup.TASK_GROUP_PHONESET)			,
	TASK_NAME_SCREENBRIGHT			(R.string.string_task_name_screenBright			, TaskGroup.TASK_GROUP_PHONESET)			,
	TASK_NAME_WALLPAPER				(R.string.string_task_name_wallpaper			, TaskGroup.TASK_GROUP_PHONESET)			,

	TASK_NAME_MUSIC					(R.string.string_task_name_music				, TaskGroup.TASK_GROUP_MEDIA)				,
	TASK_NAME_TAKEPHOTO				(R.string.string_task_name_takePhoto			, TaskGroup.TASK_GROUP_MEDIA)				,
	TASK_NAME_RECORD				(R.string.string_task_name_record				, TaskGroup.TASK_GROUP_MEDIA)				,
	TASK_NAME_VIBRATE				(R.string.string_task_name_vibrate				, TaskGroup.TASK_GROUP_MEDIA)				,
	TASK_NAME_VIDEO					(R.string.string_task_name_video				, TaskGroup.TASK_GROUP_MEDIA)				,
	
	TASK_NAME_PHONE					(R.string.string_task_name_phone				, TaskGroup.TASK_GROUP_COMMUNICATE)			,
	TASK_NAME_SMS					(R.string.string_task_name_sms					, TaskGroup.TASK_GROUP_COMMUNICATE)			,
	TASK_NAME_FAKEPHONE				(R.string.string_task_name_fakePhone			, TaskGroup.TASK_GROUP_COMMUNICATE)			,
	TASK_NAME_FAKESMS				(R.string.string_task_name_fakeSms				, TaskGroup.TASK_GROUP_COMMUNICATE)			,
	
	/**
	 * Built with the three-argument constructor, so isConfirmRequired returns true here, as it
	 * does for four more entries in this group; the other entries of this group report false.
	 */
	TASK_NAME_CLICK					(R.string.string_task_name_click				, true, TaskGroup.TASK_GROUP_FUNCTION)		,
	TASK_NAME_KILLAPPS				(R.string.string_task_name_killApps				, TaskGroup.TASK_GROUP_FUNCTION)			,
	TASK_NAME_RUNAPP				(R.string.string_task_name_runApp				, TaskGroup.TASK_GROUP_FUNCTION)			,
	TASK_NAME_KILLPROCESS			(R.string.string_task_name_killProcess			, true, TaskGroup.TASK_GROUP_FUNCTION)		,
	TASK_NAME_SHUTDOWN				(R.string.string_task_name_shutdown				, true, TaskGroup.TASK_GROUP_FUNCTION)		,
	TASK_NAME_RESTART				(R.string.string_task_name_restart				, true, TaskGroup.TASK_GROUP_FUNCTION)		,
	TASK_NAME_HOTREBOOT				(R.string.string_task_name_hotReboot			, true, TaskGroup.TASK_GROUP_FUNCTION)		,
	TASK_NAME_LOCK					(R.string.string_task_name_lock					, TaskGroup.TASK_GROUP_FUNCTION)			,
	TASK_NAME_OPENSCREEN			(R.string.string_task_name_openScreen			, TaskGroup.TASK_GROUP_FUNCTION)			,
	TASK_NAME_OPENWEBSITE			(R.string.string_task_name_openWeb				, TaskGroup.TASK_GROUP_FUNCTION)			,
	
	TASK_NAME_INTERVAL				(R.string.string_task_name_interval				, TaskGroup.TASK_GROUP_OTHER)				,
	;
	
	
	
	/**
	 * string resource ID of mission type
	 */
	private int stringResId;
	
	/**
	 * Set once in the constructor and never changed, since no setter exists, so the value given at
	 * declaration holds for the enum's lifetime.
	 */
	private boolean confirmRequired;
	
	private TaskGroup group;

	/**
	 * Delegates with confirmRequired false; this is how every entry without an explicit flag gets
	 * its value.
	 */
	TaskName(int stringResId, TaskGroup group) {
		this(stringResId, false, group);
		
	}
	
	TaskName(int stringResId, boolean confirmRequired, TaskGroup group) {
		this.stringResId = stringResId;
		this.confirmRequired = confirmRequired;
		this.group = group;
	}
	
	public final boolean isConfirmRequired() {
		return confirmRequired;
	}
	
	/**
	 * Returns the resource ID given at declaration, not the label text itself.
	 */
	public final int getStringResId() {
		return stringResId;
	}
	
	/**
	 * Several entries share each group, e.g. ten entries return TASK_GROUP_PHONESET, so comparing
	 * this value gathers task kinds of one group.
	 */
	public final TaskGroup getGroup() {
		return group;
	}

}
