/*
 * Installs a process-wide uncaught exception handler that prints the stack trace, shows a crash
 * toast from a helper thread, records a log message and kills the process after a pause. init must
 * run before any crash can be caught. It stores the previous default handler, which is called only
 * when the stack trace string comes back null.
 */
package com.obtania.timedo.util;

import android.content.Context;
import android.util.Log;

import com.obtania.task.util.TaskLogStore;
import com.obtania.timedo.R;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
	private static CrashHandler instance;
	private Thread.UncaughtExceptionHandler defaultHandler;
	Context context;

	private CrashHandler() {

	}

	/**
	 * Creates the single instance on first call and returns that same instance afterwards.
	 */
	public static CrashHandler getInstance() {
		if (instance == null) {
			instance = new CrashHandler();
		}
		return instance;
	}

	public final void init(Context context) {
		this.context = context;
		this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public final void uncaughtException(Thread thread, Throwable ex) {
		// Stays true for a null throwable, so that case also ends in the sleep and kill below.
		boolean handled = true;
		if (ex == null) {
			Log.w(CrashHandler.class.getSimpleName(),
					"handleException --- ex==null");
		} else {
			final String msg = StackTraces.toStackTraceString(ex);
			if (msg == null) {
				handled = false;
			} else {
				ex.printStackTrace();
				new CrashToastThread(this).start();
				TaskLogStore.addLogMessage(context,
						context.getString(R.string.crash_handler_message) + "\n"
								+ context.getString(R.string.check_crash_file));
				com.umeng.a.a.a(context, "UnCaught Error, " + msg);
			}
		}
		if (!handled && defaultHandler != null) {
			defaultHandler.uncaughtException(thread, ex);
		} else {
			// The 3 s sleep lets the toast thread and the log write run before the process is
			// killed. Exit code 10 follows in case the kill returns.
			try {
				Thread.sleep(3000);
			} catch (InterruptedException e) {
				Log.e(CrashHandler.class.getSimpleName(), "Error : ", e);
			}
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(10);
		}
	}
}
