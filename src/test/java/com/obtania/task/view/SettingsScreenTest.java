/*
 * Drives the TimerAndroidConfig settings screen in Robolectric. Its rows sit in the configs layout
 * by position, and a click opens a choice list or a confirm dialog. Choice tests pick items, check
 * the stored preference and then reopen the screen to see each row's second line. The backup test
 * points the Android data directory at a temporary folder that links to the app's files, runs
 * async tasks at once, and checks the copies made under external storage and what a restore puts
 * back.
 */
package com.obtania.task.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtania.Main;
import com.obtania.event.broadcastreceiver.LockScreenReceiver;
import com.obtania.scheduler.ConfigStore;
import com.obtania.task.model.Task;
import com.obtania.task.store.TaskStore;
import com.obtania.timedo.R;
import com.obtania.widget.TwoLineItem;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
	private final Context app = RuntimeEnvironment.getApplication();

	private TimerAndroidConfig open() {
		// setup() takes the activity through create, start and resume, so each call builds a new
		// screen that reads the stored settings.
		return Robolectric.buildActivity(TimerAndroidConfig.class).setup().get();
	}

	private static View row(TimerAndroidConfig config, int index) {
		return ((LinearLayout) config.findViewById(R.id.configs)).getChildAt(index);
	}

	private static void click(View item) {
		// The click listener sits on the inner twoline_item_layout, not on the row itself.
		item.findViewById(R.id.twoline_item_layout).performClick();
	}

	private static void choose(TimerAndroidConfig config, int index, int choice) {
		click(row(config, index));
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(choice);
	}

	private static String shown(TimerAndroidConfig config, int index) {
		return ((TwoLineItem) row(config, index)).getSecondLine().toString();
	}

	@Test
	public void choicesAreStoredAndShownAgain() {
		TimerAndroidConfig config = open();
		// With no active device admin there are 12 rows; an active admin adds two more, at
		// positions 12 and 13.
		assertEquals(12, ((LinearLayout) config.findViewById(R.id.configs)).getChildCount());
		choose(config, 0, 2);
		choose(config, 2, 4);
		choose(config, 4, 1);
		choose(config, 6, 0);
		// The rows at 0, 2, 4 and 6 are daemon type, alert-before time, wake lock type and
		// notification type.
		assertEquals(2, app.getSharedPreferences("SHARE_PRE_CONFIG_TITLE", 0).getInt("SHARE_PRE_CONFIG_DAEMON_TYPE", 0));
		// The stored value is not the index: item 4 of the alert list is kept as 60 seconds.
		assertEquals(60, ConfigStore.getAlertBeforeExecuteSeconds(app));
		assertEquals(1, ConfigStore.getWakeLockType(app));
		assertEquals(0, ConfigStore.getNotiType(app));

		// A new screen must show the stored choices, not the ones left over from the clicks above.
		config = open();
		String[] daemon = app.getResources().getStringArray(R.array.daemon_types);
		assertEquals(daemon[2], shown(config, 0));
		assertEquals(app.getResources().getStringArray(R.array.alert_before_seconds)[4], shown(config, 2));
		assertEquals(app.getResources().getStringArray(R.array.runtask_wakelock_types)[1], shown(config, 4));
		assertEquals(app.getResources().getStringArray(R.array.notification_type)[0], shown(config, 6));
	}

	@Test
	public void lockScreenAdminIsOfferedOnlyWhileActiveAndCanBeDisabled() {
		ComponentName admin = new ComponentName(app, LockScreenReceiver.class);
		DevicePolicyManager dpm = (DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE);
		// The shadow marks the LockScreenReceiver component as active, so the screen adds its
		// admin rows.
		shadowOf(dpm).setActiveAdmin(admin);
		TimerAndroidConfig config = open();
		assertEquals(14, ((LinearLayout) config.findViewById(R.id.configs)).getChildCount());
		View disable = row(config, 12);
		click(disable);
		assertFalse(dpm.isAdminActive(admin));
		assertEquals(app.getString(R.string.admin_disabled_toast), ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, disable.getVisibility());
		// After disabling, both admin rows are hidden.
		assertEquals(View.GONE, row(config, 13).getVisibility());
	}

	/** Answers the confirm dialog of a backup or restore row and runs its task. */
	private static void confirm(TimerAndroidConfig config, int index, int title) {
		click(row(config, index));
		// The confirm dialog's title shows which action, backup or restore, the row asks about.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(config.getString(title), ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
		dialog.findViewById(R.id.button_ok).performClick();
		// Idling the main looper runs the work posted after OK, such as the toast and the row
		// updates.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void backupCopiesDatabaseAndSettingsAndRestoreBringsThemBack() throws Exception {
		// The tasks read the app's files under <data>/data/<package>, as on a phone
		File data = Files.createTempDirectory("data").toFile();
		new File(data, "data").mkdirs();
		// The symlink makes <temp>/data/<package> lead to Robolectric's real app data directory.
		Files.createSymbolicLink(new File(data, "data/" + app.getPackageName()).toPath(),
				new File(app.getApplicationInfo().dataDir).toPath());
		File phoneData = Environment.getDataDirectory();
		// The static field is swapped by reflection and restored in finally, so later tests see
		// the original data directory.
		ReflectionHelpers.setStaticField(Environment.class, "DIR_ANDROID_DATA", data);
		try {
			backupAndRestore();
		} finally {
			ReflectionHelpers.setStaticField(Environment.class, "DIR_ANDROID_DATA", phoneData);
		}
	}

	private void backupAndRestore() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// AsyncTasks run on the calling thread, so their results are in place when confirm()
		// returns.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

		TaskStore store = new TaskStore(app);
		// A single group row gives the backup something to copy and the restore something to bring
		// back.
		store.insertTask(new Task(null, TaskStore.groupName, System.currentTimeMillis(), 0, "DAY", "[7]", null, "",
				"true", "Backed up", -1, -1));
		TimerAndroidConfig config = open();
		// Choice 3 on the alert row later shows up as "30" in the saved preferences file, which
		// proves the settings were copied.
		choose(config, 2, 3);
		// Row 8 stays empty until a backup has been made.
		assertEquals("", shown(config, 8));

		confirm(config, 8, R.string.backup);
		assertEquals(app.getString(R.string.menu_backup_ok), ShadowToast.getTextOfLatestToast());
		File folder = new File(Environment.getExternalStorageDirectory(), "backups/apps/" + app.getPackageName() + "/databasedata");
		assertTrue(new File(folder, "sqlite.db").length() > 0);
		assertTrue(new String(Files.readAllBytes(new File(folder, "SHARE_PRE_CONFIG_TITLE.xml").toPath())).contains("\"30\""));
		assertTrue(shown(config, 8).length() > 0);
		// Row 10 shows the path of the database file that a restore will read.
		assertEquals(new File(folder, "sqlite.db").getPath(), shown(config, 10));

		store.deleteTask(store.getAllTasks().get(0).getId());
		// Deleting the group and changing the choice means both must come back from the backup.
		choose(config, 2, 0);
		confirm(config, 10, R.string.restore);
		assertEquals(app.getString(R.string.restore_success), ShadowToast.getTextOfLatestToast());
		// A restore relaunches Main.
		assertEquals(Main.class.getName(), shadowOf(config).getNextStartedActivity().getComponent().getClassName());
		// A new TaskStore reads the restored database.
		assertEquals("Backed up", new TaskStore(app).getAllTasks().get(0).getDisplayName());
		File prefs = new File(app.getApplicationInfo().dataDir, "shared_prefs/SHARE_PRE_CONFIG_TITLE.xml");
		assertTrue(new String(Files.readAllBytes(prefs.toPath())).contains("\"30\""));
	}
}
