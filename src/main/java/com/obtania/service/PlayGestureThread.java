package com.obtania.service;

/**
 * Plays off the main thread, since each pass waits for su to finish.
 */
final class PlayGestureThread extends Thread {

	final PlayGestureService service;

	PlayGestureThread(PlayGestureService service) {
		this.service = service;
	}

	@Override
	public void run() {
		service.play();
	}
}
