package com.obtania.util.roottools;

import java.util.concurrent.TimeoutException;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.obtania.timedo.util.RootUtils;

/**
 * The sanity check's test thread: it reports to the screen through the handler, with the actions
 * that SanityCheckHandler reads (1 show, 2 append and hide, 3 append, 4 set the message).
 */
final class SanityLog extends Thread {
	private final Context context;
	private final Handler handler;

	SanityLog(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	@Override
	public final void run() {
		append(1, null);
		append(4, "Looking for su");
		if (RootUtils.checkRootAndNotify(context)) {
			append(3, "Running id as root\n");
			try {
				new ShellExecutor().runCommands(new String[] { "id" }, 0,
						new SanityOutputCallback(this), true, RootToolsConfig.timeout);
			} catch (TimeoutException e) {
				append(3, "Timeout\n");
			}
		} else {
			append(3, "No su binary found\n");
		}
		append(2, null);
	}

	void append(int action, String text) {
		Bundle data = new Bundle();
		data.putInt("action", action);
		data.putString("text", text);
		Message msg = handler.obtainMessage();
		msg.setData(data);
		handler.sendMessage(msg);
	}
}
