/*
 * Passes an SMS job to SendSMSService under a CPU wake lock: every task parameter is a recipient
 * number, the extra parameter is the message body, and the task's display name goes along as
 * title.
 */
package com.obtania.event;

import android.content.Context;
import android.content.Intent;

import com.obtania.service.SendSMSService;
import com.obtania.task.model.Task;
import com.obtania.timedo.util.CpuWakeLock;

public final class SendSmsEvent extends TaskAction {
	public SendSmsEvent(Task task, Context context, int logId) {
		super(task, context, logId);
	}

	@Override
	public final boolean execute() {
		CpuWakeLock.acquire(context, SendSMSService.class.getName(), 5);
		Intent intent = new Intent(context, SendSMSService.class);
		// putStringArrayListExtra needs the parameter list to hold only Strings.
		intent.putStringArrayListExtra("com.obtania.extra.sms.PHONE_NUMBERS", task
				.getParameters());
		intent.putExtra("com.obtania.extra.sms.MESSAGE_TEXT",
				task.getExtraParameter());
		intent.putExtra("com.obtania.extra.sms.LOG_ID", logId);
		intent.putExtra("com.obtania.extra.sms.TITLE", task.getDisplayName());
		context.startService(intent);

		return true;
	}
}
