/*
 * Lists the device conditions a user can pick on the exception screen, pairing each with a string
 * resource for its label and a single, distinct bit in a long mask. TaskException builds its rows
 * from values() in declaration order, and SaveClickListener ORs together the flags of the checked
 * rows into one stored long. List position and flag therefore stay linked only while the order
 * here is kept.
 */
package com.obtania.task.view.exception;

import com.obtania.timedo.R;

public enum ExceptionCondition{

	CALLING_ON(R.string.trigger_call_activate, 1L),
	
	AIRPLANE_MODE_ON(R.string.trigger_airplane_mode_activate, 0x10L),
	AIRPLANE_MODE_OFF(R.string.trigger_airplane_mode_deactivate, 0x20L),
	
	SILENT_MODE_ON(R.string.trigger_silent_mode_activate, 0x100L),
	VIBRATE_MODE_ON(R.string.trigger_vibrate_mode_activate, 0x200L),
	NORMAL_MODE_ON(R.string.trigger_normal_mode_activate, 0x400L),
	
	LOCK_ON(R.string.trigger_lock_activate, 0x1000L),
	LOCK_OFF(R.string.trigger_lock_deactivate, 0x2000L),
	
	WIFI_ON(R.string.wifi_activate, 0x10000L),
	WIFI_OFF(R.string.trigger_wifi_deactivate, 0x20000L),
	
	BLUETOOTH_ON(R.string.bluetooth_activate, 0x100000L),
	BLUETOOTH_OFF(R.string.bluetooth_deactivate, 0x200000L),
	
	APN_ON(R.string.apn_activate, 0x1000000L),
	APN_OFF(R.string.apn_deactivate, 0x2000000L),
	
	/**
	 * These flags sit above bit 31, which is why the field is a long and the literals carry an L
	 * suffix; an int could not hold 0x1000000000.
	 */
	RAM_80_UP(R.string.trigger_ram_80_up, 0x1000000000L),
	RAM_40_UP(R.string.trigger_ram_40_up, 0x2000000000L),
	RAM_20_DOWN(R.string.trigger_ram_20_down, 0x4000000000L),
	RAM_10_DOWN(R.string.trigger_ram_10_down, 0x8000000000L),
	
	MEDIA_MOUNTED(R.string.trigger_media_mounted, 0x10000000000L),
	MEDIA_UMMOUNTED(R.string.trigger_media_ummounted, 0x20000000000L);

	private int labelResId;
	private long flag;

	private ExceptionCondition(int labelResId, long flag) {
		this.labelResId = labelResId;
		this.flag = flag;
	}

	public final int getLabelResId() {
		return labelResId;
	}

	public final long getFlag() {
		return flag;
	}

}
