package com.obtania.service;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.telephony.SmsManager;

import com.obtania.event.broadcastreceiver.SMSDelivery;
import com.obtania.log.TaskTimer;
import com.obtania.timedo.R;
import com.obtania.timedo.util.ContactNameResolver;
import com.obtania.timedo.util.FloatingWindow;
import com.obtania.timedo.util.SmsWriter;
import com.obtania.widget.CustomDialogView;

import java.util.ArrayList;

/**
 * Sends the SMS step's text to each number in turn. Each message is written to the SMS provider,
 * and the next one goes only after SmsSentReceiver has logged the sent result of the last.
 */
public class SendSMSService extends Service {

	static final String ACTION_SENT = "com.obtania.action.SMS_SENT";

	FloatingWindow touchHelper;
	volatile boolean sending;
	int logId;

	private final Handler displayHandler = new SmsDisplayHandler(this);
	private final SmsSentReceiver sentReceiver = new SmsSentReceiver(this);
	// The stop notice of background services cancels the rest as well.
	private final SmsStateReceiver stateReceiver = new SmsStateReceiver(this);
	private volatile boolean cancelled;
	private CustomDialogView dialogView;
	private ArrayList<String> numbers;
	private String text;
	private final ArrayList<Intent> pending = new ArrayList<Intent>();

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		registerReceiver(sentReceiver, new IntentFilter(ACTION_SENT));
		registerReceiver(stateReceiver, new IntentFilter("com.obtania.action.stopservice"));
	}

	/**
	 * A group's SMS steps start the service one after another: each start waits its turn, so every
	 * step sends its own text to its own numbers.
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		pending.add(intent);
		if (pending.size() == 1)
			startNext();
		return START_NOT_STICKY;
	}

	private void startNext() {
		Intent intent = pending.get(0);
		numbers = intent.getStringArrayListExtra("com.obtania.extra.sms.PHONE_NUMBERS");
		text = intent.getStringExtra("com.obtania.extra.sms.MESSAGE_TEXT");
		logId = intent.getIntExtra("com.obtania.extra.sms.LOG_ID", 0);
		if (dialogView == null) {
			dialogView = new CustomDialogView(this);
			dialogView.setOkButton(getString(android.R.string.cancel), new SmsCancelClickListener(this));
			dialogView.hideCancelButton();
			touchHelper = new FloatingWindow(this);
			touchHelper.show(dialogView, -1, -1);
		}
		dialogView.setTitle(intent.getStringExtra("com.obtania.extra.sms.TITLE"));
		dialogView.setContent(getString(R.string.sms_service_starting));
		new SmsSendThread(this).start();
	}

	/** On the main thread, once a step's numbers are done: the next step's turn, or the end. */
	void finishStep() {
		pending.remove(0);
		if (cancelled || pending.isEmpty())
			stopSelf();
		else
			startNext();
	}

	/**
	 * Runs on SmsSendThread: one number at a time, waiting on this service until the sent result
	 * comes back.
	 */
	void sendAll() {
		SmsManager smsManager = SmsManager.getDefault();
		for (int i = 0; numbers != null && i < numbers.size() && !cancelled; i++) {
			String number = numbers.get(i);
			Message msg = displayHandler.obtainMessage(1);
			Bundle bundle = new Bundle();
			bundle.putString("com.obtania.timedo.extra.sms.DISPLAY_TEXT",
					getString(R.string.sms_service_sendingSMS) + (i + 1) + "/" + numbers.size()
							+ getString(R.string.sms_service_sendingSMS_postfix)
							+ ContactNameResolver.resolveDisplayName(this, number));
			msg.setData(bundle);
			displayHandler.sendMessage(msg);

			// Status 32 is pending; the receivers write the sent and delivered status.
			Uri uri = SmsWriter.insertSms(this, text, number, 32);
			Intent sent = new Intent(ACTION_SENT);
			sent.putExtra("com.obtania.extra.sms.receiver.PHONENUMBER", number);
			sent.putExtra("com.obtania.extra.sms.receiver.URI", uri);
			Intent delivered = new Intent(this, SMSDelivery.class);
			delivered.setData(uri);
			sending = true;
			smsManager.sendTextMessage(number, null, text,
					PendingIntent.getBroadcast(this, i, sent, PendingIntent.FLAG_UPDATE_CURRENT),
					PendingIntent.getBroadcast(this, i, delivered, PendingIntent.FLAG_UPDATE_CURRENT));
			synchronized (this) {
				while (sending && !cancelled) {
					try {
						wait();
					} catch (InterruptedException e) {
						return;
					}
				}
			}
		}
		displayHandler.sendEmptyMessage(2);
	}

	void showText(String text) {
		dialogView.setContent(text);
	}

	void cancelSending() {
		cancelled = true;
		synchronized (this) {
			notify();
		}
	}

	void handleSmsState() {
		touchHelper.hide();
		cancelSending();
	}

	@Override
	public void onDestroy() {
		cancelSending();
		touchHelper.hide();
		unregisterReceiver(sentReceiver);
		unregisterReceiver(stateReceiver);
		super.onDestroy();
		TaskTimer.scheduleService(SendSMSService.class.getName(), 5);
	}
}
