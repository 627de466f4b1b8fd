/*
 * Stand-in for the feedback SDK's notice type (com.umeng.fb.a): how a reply is shown.
 */
package com.umeng.fb;

public enum a {
	AlertDialog, Notification
}
