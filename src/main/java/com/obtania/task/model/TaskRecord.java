package com.obtania.task.model;

import com.obtania.task.util.ListTextParser;

import java.util.ArrayList;

/**
 * 本类维护了一个ArrayList，用于传递任务的参数。
 */

public final class TaskRecord {

	/**
	 * id of corresponding task
	 */
	private String id;

	/**
	 * time of task execution.
	 */
	private long time;

	/**
	 * detail parameters for task implements
	 */
	private ArrayList<String> details;

	private String title;

	/**
	 * Only a null details value gets an empty list; an empty string is passed to
	 * ListTextParser.parse.
	 */
	public TaskRecord(String id, long time, String details, String title) {
		this.id = id;
		this.time = time;
		if (details != null) {
			this.details = ListTextParser.parse(details);
		} else {
			this.details = new ArrayList<String>();
		}
		this.title = title;
	}

	public final long getTime() {
		return time;
	}

	public final String getTitle() {
		return title;
	}
}
