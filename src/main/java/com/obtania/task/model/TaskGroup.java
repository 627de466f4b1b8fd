/*
 * Enumerates the groups that task kinds are sorted into, each holding a string resource ID for its
 * label; TaskName assigns every entry one of these five groups.
 */
package com.obtania.task.model;

import com.obtania.task.R;

/**
 * 任务类型
 */
public enum TaskGroup {
	TASK_GROUP_PHONESET(R.string.string_task_group_phoneset),
	TASK_GROUP_MEDIA(R.string.string_task_group_media),
	TASK_GROUP_COMMUNICATE(R.string.string_task_group_communicate),
	TASK_GROUP_FUNCTION(R.string.string_task_group_function),
	TASK_GROUP_OTHER(R.string.string_task_group_other),
	;
	
	
	private int stringResId;
	
	TaskGroup(int stringResId) {
		this.stringResId = stringResId;
	}
	
	public final int getStringResId() {
		return stringResId;
	}
}
