package com.obtania.service;

/**
 * Sends off the main thread, since SendSMSService waits there for each sent result.
 */
final class SmsSendThread extends Thread {

	final SendSMSService service;

	SmsSendThread(SendSMSService service) {
		this.service = service;
	}

	@Override
	public void run() {
		service.sendAll();
	}
}
