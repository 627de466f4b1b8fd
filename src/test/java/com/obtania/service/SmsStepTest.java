/*
 * Tests the SMS step. SendSmsEvent.execute starts SendSMSService, which sends to each number on
 * its own thread, so the helpers poll in real time while idling the main looper. Send and delivery
 * results are faked by answering each message's PendingIntent with an ordered broadcast carrying a
 * result code. The tests check the log text, the message-row updates, cancelling from the overlay,
 * and two steps sharing one service instance.
 */
package com.obtania.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.telephony.SmsManager;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerImpl;

import com.obtania.event.SendSmsEvent;
import com.obtania.task.model.Task;
import com.obtania.task.util.TaskLogStore;
import com.obtania.timedo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;
import java.util.function.BooleanSupplier;

/** The SMS step: SendSmsEvent starts SendSMSService, which sends to each number in turn. */
@RunWith(RobolectricTestRunner.class)
public class SmsStepTest {
	private Application app;
	private int logId;
	/**
	 * Set by start, so waitStopped and the second-step test address the same instance.
	 */
	private SendSMSService service;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		logId = TaskLogStore.addLogMessage(app, "sms");
	}

	private void start(String numbers) {
		service = Robolectric.buildService(SendSMSService.class, step(numbers, "Hello", logId))
				.create().startCommand(0, 1).get();
	}

	/** Runs an SMS step and returns the intent it starts the service with. */
	private Intent step(String numbers, String text, int log) {
		Task task = new Task(null, "SMS", 0L, 0L, null, null, numbers, text, "true", "Tell", 1, 0);
		// execute must succeed, and the started intent is taken off the shadow queue, so each call
		// consumes one.
		assertTrue(new SendSmsEvent(task, app, log).execute());
		return shadowOf(app).getNextStartedService();
	}

	private ShadowSmsManager sms() {
		return shadowOf(SmsManager.getDefault());
	}

	/** The send thread runs on its own: waits up to 5 s of real time for it to get there. */
	private static void await(BooleanSupplier done) throws InterruptedException {
		// Makes at most 1000 polls 5 ms apart, about 5 s. It does not fail by itself; the caller's
		// assertions do.
		for (int i = 0; i < 1000 && !done.getAsBoolean(); i++)
			Thread.sleep(5);
	}

	private ShadowSmsManager.TextSmsParams sentTo(String number) throws InterruptedException {
		return sentTo(number, "Hello");
	}

	private ShadowSmsManager.TextSmsParams sentTo(String number, String text) throws InterruptedException {
		await(() -> {
			// Each poll idles the main looper so work the send thread posted is run. Waiting stops
			// once the last sent message targets this number.
			shadowOf(Looper.getMainLooper()).idle();
			return sms().getLastSentTextMessageParams() != null
					&& number.equals(sms().getLastSentTextMessageParams().getDestinationAddress());
		});
		ShadowSmsManager.TextSmsParams params = sms().getLastSentTextMessageParams();
		assertEquals(number, params.getDestinationAddress());
		assertEquals(text, params.getText());
		return params;
	}

	/** Answers a PendingIntent with this result code, as the radio does. */
	private void answer(PendingIntent pending, int resultCode) {
		// The result code is passed as the ordered broadcast's initial result, so the receiver
		// reads it as the radio's answer.
		app.sendOrderedBroadcast(shadowOf(pending).getSavedIntent(), null, null, null, resultCode, null, null);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String log() {
		return log(logId);
	}

	private String log(int id) {
		return app.getSharedPreferences("taskLog", 0).getString("storedLogPre" + id, "");
	}

	@Test
	public void eachReceiverGetsTheTextAndTheResultsReachTheMessagesAndTheLog() throws Exception {
		start("[5551, 5552]");
		ShadowSmsManager.TextSmsParams first = sentTo("5551");
		// The first number gets sent OK and delivered OK; the second gets a radio-off send error.
		answer(first.getSentIntent(), Activity.RESULT_OK);
		answer(first.getDeliveryIntent(), Activity.RESULT_OK);
		ShadowSmsManager.TextSmsParams second = sentTo("5552");
		answer(second.getSentIntent(), SmsManager.RESULT_ERROR_RADIO_OFF);

		// Each log line is the result prefix, the number, then ok, or failed followed by the
		// reason.
		assertTrue(log().contains(app.getString(R.string.sms_task_sent_result) + "5551"
				+ app.getString(R.string.sms_task_sent_result_ok)));
		assertTrue(log().contains(app.getString(R.string.sms_task_sent_result) + "5552"
				+ app.getString(R.string.sms_task_sent_result_failed)
				+ app.getString(R.string.sms_task_sent_result_failed_radiooff)));
		// each message was written pending, then got its sent, delivered or failed status
		ShadowContentResolver resolver = shadowOf(app.getContentResolver());
		List<ShadowContentResolver.UpdateStatement> updates = resolver.getUpdateStatements();
		// One update per answered PendingIntent in answer order: the first two target the first
		// message's row, which comes from the delivery intent's data. They carry -1 and then 0;
		// the radio-off failure carries 128.
		assertEquals(3, updates.size());
		Uri firstUri = shadowOf(first.getDeliveryIntent()).getSavedIntent().getData();
		assertEquals(firstUri, updates.get(0).getUri());
		assertEquals(-1, updates.get(0).getContentValues().getAsInteger("status").intValue());
		assertEquals(firstUri, updates.get(1).getUri());
		assertEquals(0, updates.get(1).getContentValues().getAsInteger("status").intValue());
		assertEquals(128, updates.get(2).getContentValues().getAsInteger("status").intValue());
		waitStopped();
	}

	@Test
	public void cancelStopsTheRest() throws Exception {
		// Pressing button_ok after the first send stops the service before the second number, so
		// 5551 stays the last one sent.
		start("[5551, 5552, 5553]");
		sentTo("5551");
		WindowManagerImpl wm = (WindowManagerImpl) app.getSystemService(WindowManager.class);
		List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
		views.get(views.size() - 1).findViewById(com.obtania.util.R.id.button_ok).performClick();
		waitStopped();
		assertEquals("5551", sms().getLastSentTextMessageParams().getDestinationAddress());
	}

	@Test
	public void twoSmsStepsOfAGroupEachSendTheirOwnText() throws Exception {
		start("[5551]");
		int secondLog = TaskLogStore.addLogMessage(app, "sms 2");
		// The second step goes to the same service instance with start id 2, its own text and its
		// own log id.
		service.onStartCommand(step("[5561]", "Bye", secondLog), 0, 2);
		answer(sentTo("5551", "Hello").getSentIntent(), Activity.RESULT_OK);
		answer(sentTo("5561", "Bye").getSentIntent(), Activity.RESULT_OK);
		waitStopped();
		// each step's result goes to its own run log
		assertTrue(log().contains("5551") && !log().contains("5561"));
		assertTrue(log(secondLog).contains("5561") && !log(secondLog).contains("5551"));
	}

	/**
	 * Polls until the service has stopped itself, then asserts it, so a timeout fails here.
	 */
	private void waitStopped() throws InterruptedException {
		await(() -> {
			shadowOf(Looper.getMainLooper()).idle();
			return shadowOf(service).isStoppedBySelf();
		});
		assertTrue(shadowOf(service).isStoppedBySelf());
	}
}
