/*
 * Callback interface with one method that receives an int value.
 */
package com.obtania.widget;

public interface IntCallback {
	
	public abstract void onValue(int value);
}
