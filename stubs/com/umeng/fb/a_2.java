/*
 * Stand-in for the feedback SDK's notice type (com.umeng.fb.a_2): how a reply is shown.
 */
package com.umeng.fb;

public enum a_2 {
	AlertDialog, Notification
}
