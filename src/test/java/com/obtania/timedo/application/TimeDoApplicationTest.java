/*
 * Starts the app under Robolectric and checks that the application object is the app's own class
 * and that a CrashHandler is installed as the default uncaught-exception handler.
 */
package com.obtania.timedo.application;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.obtania.timedo.util.CrashHandler;

@RunWith(RobolectricTestRunner.class)
public class TimeDoApplicationTest {

	@Test
	public void theAppInstallsItsCrashHandlerWhenItStarts() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof TimeDoApplication);
		assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
	}
}
