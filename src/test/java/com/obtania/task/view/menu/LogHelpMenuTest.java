/*
 * Checks three screens reached from the options menu: the task log, the help page and the menu
 * itself. The log test fills TaskLogStore, then watches the log body's child views change as
 * entries are shown, cleared and refreshed by broadcasts. The menu test clicks items by index on a
 * help screen and reads the intent each item started or the dialog it showed; started() takes the
 * next started activity and returns its class name.
 */
package com.obtania.task.view.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtania.task.util.TaskLogStore;
import com.obtania.task.view.TaskLog;
import com.obtania.task.view.TimerAndroidConfig;
import com.obtania.task.view.help.TaskHelp;
import com.obtania.timedo.R;

import java.io.InputStream;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LogHelpMenuTest {
	private final Context app = RuntimeEnvironment.getApplication();

	/**
	 * Entry n is child 2n, because entries and dividers alternate: entry 1 is child 2 and entry 49
	 * is child 98.
	 */
	private static String text(LinearLayout body, int entry) {
		return ((TextView) body.getChildAt(2 * entry)).getText().toString();
	}

	@Test
	public void logShowsNewestEntriesClearsAndRefreshesOnBroadcasts() throws Exception {
		// 55 entries, five more than the 50 the log shows, so the five oldest must drop out.
		for (int i = 1; i <= 55; i++) {
			TaskLogStore.addLogMessage(app, "entry " + i);
		}
		TaskLog log = Robolectric.buildActivity(TaskLog.class).setup().get();
		LinearLayout body = log.findViewById(R.id.task_log_body);
		// 50 entries, each followed by its divider, newest first
		assertEquals(100, body.getChildCount());
		assertTrue(text(body, 0).endsWith("entry 55"));
		// Entry index 49 is the fiftieth shown; counting down from entry 55, that is entry 6.
		assertTrue(text(body, 49).endsWith("entry 6"));

		// The first title button clears both the shown rows and the stored log.
		log.findViewById(R.id.titlebar_right_button_1).performClick();
		assertEquals(0, body.getChildCount());
		assertTrue(TaskLogStore.getLogs(app).isEmpty());

		TaskLogStore.addLogMessage(app, "wifi off");
		// Either action makes the open log reload. The main looper must be idled before the
		// receiver runs and the body changes.
		app.sendBroadcast(new Intent("com.obtania.action.TASK_DONE"));
		shadowOf(Looper.getMainLooper()).idle();
		// One entry plus its divider.
		assertEquals(2, body.getChildCount());
		TaskLogStore.addLogMessage(app, "wifi on");
		app.sendBroadcast(new Intent("com.obtania.action.TASK_FINISH"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(4, body.getChildCount());
		assertTrue(text(body, 0).endsWith("wifi on"));
	}

	@Test
	public void helpShowsItsPage() throws Exception {
		TaskHelp help = Robolectric.buildActivity(TaskHelp.class).setup().get();
		WebView page = help.findViewById(R.id.wv_help_view);
		assertEquals("file:///android_asset/help.htm", shadowOf(page).getLastLoadedUrl());
		try (InputStream in = app.getAssets().open("help.htm")) {
			// Reads the whole asset as a single token (the \A delimiter) to check it opens and
			// contains a body.
			assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("<body>"));
		}
		// The back button in the title bar finishes the help screen.
		help.findViewById(R.id.titlebar_left_button_back).performClick();
		assertTrue(help.isFinishing());
	}

	private static String started(Activity activity) {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void menuEntriesDoWhatTheySay() {
		Activity screen = Robolectric.buildActivity(TaskHelp.class).setup().get();
		// Item 0 shares: a send intent carrying the share text, wrapped in a chooser.
		assertTrue(shadowOf(screen).clickMenuItem(0));
		Intent chooser = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(app.getString(R.string.share_text), share.getStringExtra(Intent.EXTRA_TEXT));

		shadowOf(screen).clickMenuItem(1);
		// Items 1, 2 and 5 each start one screen, checked in the order clicked.
		assertEquals(TimerAndroidConfig.class.getName(), started(screen));
		shadowOf(screen).clickMenuItem(2);
		assertEquals(TaskHelp.class.getName(), started(screen));
		shadowOf(screen).clickMenuItem(5);
		assertEquals(TaskLog.class.getName(), started(screen));
		shadowOf(screen).clickMenuItem(4);
		// Item 4 shows a toast; only that one was shown is checked.
		assertTrue(ShadowToast.shownToastCount() > 0);

		// about without a market app: the version and only an OK button
		shadowOf(screen).clickMenuItem(3);
		Dialog about = ShadowDialog.getLatestDialog();
		// With no handler for the market intent, the about text ends with the version name, 1.0
		// here, and the second button is hidden.
		assertEquals(app.getString(R.string.about_info) + "1.0",
				((TextView) about.findViewById(R.id.dialog_content)).getText().toString());
		assertEquals(View.GONE, about.findViewById(R.id.button_cancel).getVisibility());
		about.findViewById(R.id.button_ok).performClick();
		assertTrue(!about.isShowing());

		// with a market app the second button rates the app
		Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getPackageName()));
		ResolveInfo store = new ResolveInfo();
		store.activityInfo = new android.content.pm.ActivityInfo();
		store.activityInfo.packageName = "market";
		store.activityInfo.name = "Store";
		// Registering a resolver for the market URI makes the about dialog offer the rate button.
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(market, store);
		shadowOf(screen).clickMenuItem(3);
		about = ShadowDialog.getLatestDialog();
		assertEquals(app.getString(R.string.rate), ((TextView) about.findViewById(R.id.button_cancel)).getText());
		about.findViewById(R.id.button_cancel).performClick();
		// The rate button opens the app's market page.
		assertEquals(market.getData(), shadowOf(screen).getNextStartedActivity().getData());
		assertTrue(!about.isShowing());
	}
}
