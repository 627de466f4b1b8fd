package com.obtania.task.model;

import com.obtania.task.util.ListTextParser;

import java.util.ArrayList;

/**
 * This class contains a mission with mission name, operated time, and details.
 */

public final class Task {


	/**
	 * the unique mission id
	 */
	private String id;

	/**
	 * pointed name of mission
	 */
	private String name;

	/**
	 * the minimum absolute time to operate.
	 * 
	 * This is a long number, which is counted in milli second.
	 * 
	 */
	private long time;

	/**
	 * the time to execute next time.
	 * 
	 * This is a long number, which is counted in milli second.
	 */
	private long nextTime;

	/**
	 * The type of cycle. The cycle description is in
	 * circleDetails.
	 * 
	 */
	private String circleType;

	/**
	 * the details of cycle, parsed with ListTextParser.parse(). <br>
	 * Different format from different circle.
	 */
	private ArrayList<String> circleDetails;

	/**
	 * the parameters should be passed to the task execution,
	 * parsed with ListTextParser.parse().
	 */
	private ArrayList<String> parameters;

	/**
	 * the parameters should be passed to the task execution.
	 * 
	 */
	private String extraParameter;

	/**
	 * judge if the task is available
	 * 
	 */
	private boolean available;

	/**
	 * the parameter which can help the listview display itself more easily.
	 * 
	 */
	private String displayName;

	/**
	 * used as a symbol of different task groups in list.
	 * 
	 */
	private int father;

	/**
	 * used as a symbol of different order in list.
	 * 
	 */
	private int order;

	/**
	 * constructor including all params
	 */
	public Task(String id, String name, long time, long nextTime,
			String circleType, String details, String parameter, String extraParameter, String available,
			String displayName, int father, int order) {
		this.id = id;
		this.name = name;
		this.time = time;
		this.nextTime = nextTime;
		this.circleType = circleType;
		// Null or empty details give an empty list, so getCircleDetails never returns null from
		// this constructor.
		if (details != null && !details.equals("")) {
			this.circleDetails = ListTextParser.parse(details);
		} else {
			this.circleDetails = new ArrayList<String>();
		}

		// Null or empty parameters give an empty list rather than null.
		if (parameter != null && !parameter.equals("")) {
			this.parameters = ListTextParser.parse(parameter);
		} else {
			this.parameters = new ArrayList<String>();
		}
		this.extraParameter = extraParameter;
		
		// available must not be null. Only the exact, case-sensitive "true" enables the task.
		if (available.equals("true")) {
			this.available = true;
		} else {
			this.available = false;
		}
		this.displayName = displayName;
		this.father = father;
		this.order = order;

	}

	public Task(String id, String name, long time, String circleType,
			String details, String available, String displayName) {
		// nextTime 0 means no next run is stored, so the Every* calculators start from time.
		// Father and order -1 mean no group or position.
		this(id, name, time, 0, circleType, details, null, "", available,
				displayName, -1, -1);
	}

	/**
	 * get the only task id.
	 * 
	 * @return id of task
	 */
	public final String getId() {
		return id;
	}

	public final void setFather(int father) {
		this.father = father;
	}

	/**
	 * get the name of task.
	 * 
	 * @return name of task
	 */
	public final String getName() {
		return name;
	}

	/**
	 * change the order of this in listview.
	 */
	public final void setOrder(int order) {
		this.order = order;
	}

	public final long getTime() {
		return time;
	}

	public final long getNextTime() {
		return nextTime;
	}

	public final String getCircleType() {
		return circleType;
	}

	/**
	 * Returns the task's own list, not a copy, so changes to it alter this task.
	 */
	public final ArrayList<String> getCircleDetails() {
		return circleDetails;
	}

	public final ArrayList getParameters() {
		return parameters;
	}

	public final boolean isAvailable() {
		return available;
	}

	public final String getDisplayName() {
		return displayName;
	}

	public final String getExtraParameter() {
		return extraParameter;
	}

	public final int getFather() {
		return father;
	}

	public final int getOrder() {
		return order;
	}

	@Override
	public final String toString() {
		return "Task [id=" + id + ", name=" + name + ", time=" + time
				+ ", nextTime=" + nextTime + ", circleType=" + circleType
				+ ", circleDetails=" + circleDetails + ", parameters="
				+ parameters + ", parameter_2=" + extraParameter
				+ ", available=" + available + ", displayName=" + displayName
				+ ", father=" + father + ", order=" + order + "]";
	}

}
