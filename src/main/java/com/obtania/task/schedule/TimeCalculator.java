package com.obtania.task.schedule;

import com.obtania.task.model.Task;

import java.util.Date;

/**
 * Base for all schedule types. Each one computes a task's next run from its start time and circle
 * details.
 */
public abstract class TimeCalculator {
	
	/**
	 * task to be calculated 
	 */
	protected Task task;
	
	/**
	 * constructor
	 */
	public TimeCalculator(Task task){
		// The task is held by reference, so later changes to it affect the next calculation.
		this.task = task;
	}

	/**
	 * calculate next suitable time from now  
	 * 
	 * @return next time in milliseconds
	 */
	public abstract long nextTime();

	/**
	 * find nearest time after the given time
	 * 
	 * @param time
	 * @return next time in milliseconds, or 0 if none is found
	 */
	public abstract long nextTimeAfter(Date time);
	
}
