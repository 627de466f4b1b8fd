/*
 * Exercises the parameter screen of each task step. A test opens a step, sets its rows through the
 * inherited helpers, saves, and reads what was stored under SHARE_PRE_PARAMETERS and
 * SHARE_PRE_PARAMETERS_2 in the preferences named by TaskSettings.getPrefName(). reopen() then
 * builds a new TaskParameters on those same preferences, so each check after it shows the screen
 * reads back what it wrote. open() and reopen() both replace the shared screen field, and shown(),
 * input(), prefs() and the helpers act on whichever screen was set last. Values that an action
 * parses later are compared as the exact strings saved.
 */
package com.obtania.task.view.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.admin.DevicePolicyManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.Pair;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtania.task.model.TaskName;
import com.obtania.task.view.StepScreens;
import com.obtania.task.view.TaskParameters;
import com.obtania.task.view.TaskSettings;
import com.obtania.timedo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Each step's parameter view, opened in TaskParameters from a new group's step list, saved with
 * the OK button and read back when TaskParameters opens again (as a TaskSettings row opens it).
 */
@RunWith(RobolectricTestRunner.class)
public class StepParametersTest extends StepScreens {
	/** Opens the saved step again, as TaskSettingsSelectListener does. */
	private void reopen() {
		// The intent carries no extras; what the new screen shows comes from the saved
		// preferences.
		screen = Robolectric.buildActivity(TaskParameters.class,
				new Intent(screen, TaskParameters.class)).setup().get();
	}

	private CharSequence shown(int label) {
		// Reads the second line of a two-line row, where the current value is shown.
		return ((TextView) row(label).findViewById(R.id.twoline_item_secondline)).getText();
	}

	private CharSequence input(int label) {
		// Reads the first input field of a two-input row.
		return ((EditText) row(label).findViewById(R.id.item_twoinput_input1)).getText();
	}

	/** A save that is refused shows the message and leaves the screen open. */
	private void refused(int message) {
		// save() returning false means the screen stayed open.
		assertFalse(save());
		assertEquals(screen.getString(message), ShadowToast.getTextOfLatestToast());
	}

	private SharedPreferences prefs() {
		return screen.getSharedPreferences(TaskSettings.getPrefName(), 0);
	}

	private String params() {
		// Parameters are stored as a list string such as "[1, 45]"; extra() reads one further
		// value such as a path, a number or a text.
		return prefs().getString("SHARE_PRE_PARAMETERS", null);
	}

	private String extra() {
		return prefs().getString("SHARE_PRE_PARAMETERS_2", null);
	}

	/** The settings provider as a query sees it: name and value columns, no display name. */
	public static class SettingsProvider extends ContentProvider {
		@Override public boolean onCreate() { return true; }
		/**
		 * Every query returns one row whose name is the URI's last segment and whose value is a
		 * fixed media URI, with no title column.
		 */
		@Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor c = new MatrixCursor(new String[] { "_id", "name", "value" });
			c.addRow(new Object[] { 1, uri.getLastPathSegment(), "content://media/internal/audio/media/7" });
			return c;
		}
		@Override public String getType(Uri uri) { return null; }
		@Override public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override public int delete(Uri uri, String selection, String[] args) { return 0; }
		@Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}

	private static Intent dir(String folder) {
		// A picker result carrying a folder path, as the directory picker returns it.
		return new Intent().putExtra("com.obtania.extra.directory.DIR", folder);
	}

	@Test
	public void onOffStepsSaveTheSwitchAndNameTheStepAfterIt() {
		for (TaskName step : new TaskName[] { TaskName.TASK_NAME_FLIGHTMODE, TaskName.TASK_NAME_APN,
				TaskName.TASK_NAME_AUTOSYNC, TaskName.TASK_NAME_BLUETOOTH, TaskName.TASK_NAME_WIFI }) {
			open(step);
			// Each on/off step opens switched on.
			assertTrue(((CompoundButton) screen.findViewById(R.id.item_boolean_togglebutton)).isChecked());
		}
		// Keeps the step title up to its first "(", the part the display name uses.
		String wifi = screen.getString(TaskName.TASK_NAME_WIFI.getStringResId()).split("\\(")[0];
		assertEquals(screen.getString(R.string.prefix_value_on) + wifi, shown(2131296325));
		// Tapping the row flips the switch and the prefix of the shown name.
		tap(R.string.boolean_option_label);
		assertEquals(screen.getString(R.string.prefix_value_off) + wifi, shown(2131296325));
		assertTrue(save());
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		// Off is stored as "[false]", and the display name follows the switch.
		assertEquals("[false]", params());
		assertEquals(screen.getString(R.string.prefix_value_off) + wifi,
				prefs().getString("SHARE_PRE_NAME_DISPLAY", null));

		reopen();
		assertFalse(((CompoundButton) screen.findViewById(R.id.item_boolean_togglebutton)).isChecked());
		tap(2131296325);
		// An emptied name is refused.
		type("");
		refused(2131296312);
	}

	@Test
	public void renamingAStepShowsTheNewNameInTaskSettings() {
		open(TaskName.TASK_NAME_LOCK);
		// ok() saves the step into the new group, so TaskSettings shows the step's default title.
		ok();
		TextView label = settings.findViewById(R.id.label);
		assertEquals(screen.getString(TaskName.TASK_NAME_LOCK.getStringResId()), label.getText().toString());

		settings.findViewById(R.id.first_button).performClick();
		Intent toEdit = shadowOf(settings).getNextStartedActivityForResult().intent;
		screen = Robolectric.buildActivity(TaskParameters.class, toEdit).setup().get();
		tap(2131296325);
		type("Lock at night");
		assertTrue(save());
		// Handing the edit result back makes TaskSettings refresh the row label.
		shadowOf(settings).receiveResult(toEdit, Activity.RESULT_OK, null);
		assertEquals("Lock at night", label.getText().toString());
	}

	@Test
	public void ringtoneSavesThePickedSoundOrRefusesAnEmptyFolder() {
		open(TaskName.TASK_NAME_CHANGERING);
		assertEquals(screen.getString(R.string.item_no_sound), shown(R.string.label_ringtone));
		tap(R.string.label_ringtone);
		Uri sound = Uri.parse("content://media/internal/audio/media/7");
		Intent request = pick(new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, sound));
		assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, request.getAction());
		assertTrue(save());
		// The URI is the only parameter; with the type choice untouched, extra is "0".
		assertEquals("[" + sound + "]", params());
		assertEquals("0", extra());

		reopen();
		assertEquals(sound.toString(), shown(R.string.label_ringtone));
		// the picker's "Default ringtone" entry: its provider has no display-name column
		Robolectric.setupContentProvider(SettingsProvider.class, Settings.AUTHORITY);
		tap(R.string.label_ringtone);
		pick(new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, Settings.System.DEFAULT_RINGTONE_URI));
		assertEquals(Settings.System.DEFAULT_RINGTONE_URI.toString(), shown(R.string.label_ringtone));
		// Choice 2 of the type group then needs a folder, which was never picked.
		choose(R.string.group_label_rt_type, 2);
		refused(R.string.toast_invalid_nmedia);
	}

	@Test
	public void ringerModeBrightnessAndVolumeSaveTheChosenValues() {
		open(TaskName.TASK_NAME_RINGMODE);
		choose(R.string.ring_mode, 2);
		assertTrue(save());
		assertEquals("[2]", params());
		reopen();
		assertEquals(screen.getResources().getStringArray(R.array.ring_mode_type)[2], shown(R.string.ring_mode));

		open(TaskName.TASK_NAME_SCREENBRIGHT);
		choose(R.string.screenbright_mode, 1);
		// Manual mode saves the slider level; mode 0 below saves [0] instead, whatever the slider
		// holds.
		slider().setProgress(200);
		assertTrue(save());
		assertEquals("[200]", params());
		reopen();
		assertEquals(200, slider().getProgress());
		choose(R.string.screenbright_mode, 0);
		assertTrue(save());
		assertEquals("[0]", params());

		open(TaskName.TASK_NAME_VOLUME);
		choose(R.string.group_label_volume_type, 2);
		slider().setProgress(3);
		assertTrue(save());
		assertEquals("[3]", params());
		// The volume level is the parameter and the stream index is the extra.
		assertEquals("2", extra());
		reopen();
		assertEquals(screen.getResources().getStringArray(R.array.vol_streams)[2],
				shown(R.string.group_label_volume_type));
		assertEquals(3, slider().getProgress());
	}

	@Test
	public void wallpaperSavesThePickedImageOrFolder() {
		open(TaskName.TASK_NAME_WALLPAPER);
		// Nothing picked yet, so the save is refused.
		refused(R.string.toast_invalid_dir);
		tap(R.string.group_label_path);
		Intent request = pick(new Intent().setData(Uri.parse("content://media/external/images/media/3")));
		assertEquals(Intent.ACTION_CHOOSER, request.getAction());
		assertTrue(save());
		assertEquals("[content://media/external/images/media/3]", params());
		assertEquals("0", extra());

		reopen();
		choose(R.string.group_label_shift_type, 1);
		tap(R.string.group_label_directory);
		pick(dir("/sdcard/Pictures"));
		assertTrue(save());
		assertEquals("[/sdcard/Pictures]", params());
		// Shift type 1 saves the folder as the parameter, with extra "1".
		assertEquals("1", extra());
		reopen();
		assertEquals("/sdcard/Pictures", shown(R.string.group_label_directory));
	}

	@Test
	public void musicSavesItsSourceAndOptionsInTheOrderPlayMusicActionReads() {
		open(TaskName.TASK_NAME_MUSIC);
		choose(R.string.task_media_type, 1);
		refused(R.string.msg_please_select_media);
		tap(R.string.task_source);
		Intent request = pick(new Intent().putExtra("com.obtania.extra.contact.URI", "content://media/external/audio/media/9"));
		assertEquals("com.obtania.action.MEDIA_PICKER", request.getAction());
		choose(R.string.task_volume, 3);
		choose(R.string.task_delay, 4);
		tap(R.string.task_note);
		type("Wake up");
		slider().setProgress(4);
		assertTrue(save());
		// The options come in a fixed order, with the note last; its space comes back as the
		// full-width comma "，", so ", " remains only a list separator here. The picked URI is the
		// extra.
		assertEquals("[1, 4, 3, 1, 4, 1, 0, 1, 1, Wake，up]", params());
		assertEquals("content://media/external/audio/media/9", extra());

		reopen();
		assertEquals("Wake，up", shown(R.string.task_note));
		choose(R.string.task_media_type, 2);
		// Media type 2 needs a folder instead.
		refused(R.string.msg_please_select_directory);
	}

	@Test
	public void photoSavesItsChoicesAndTheFolderTakePhotoActionReads() {
		open(TaskName.TASK_NAME_TAKEPHOTO);
		choose(R.string.camera_flash_path, 2);
		choose(R.string.camera_type, 1);
		choose(R.string.camera_times, 2);
		choose(R.string.camera_intervalseconds, 3);
		refused(R.string.camera_toast_unselectpath);
		tap(R.string.camera_savepath);
		Intent request = pick(dir("/sdcard/DCIM"));
		assertEquals("com.obtania.action.DIRECTORY_PICKER", request.getAction());
		assertTrue(save());
		// Flash, camera, count and interval choices as indexes; the folder is the extra.
		assertEquals("[2, 1, 2, 3]", params());
		assertEquals("/sdcard/DCIM", extra());

		reopen();
		assertEquals(screen.getResources().getStringArray(R.array.camera_interval)[3],
				shown(R.string.camera_intervalseconds));
		assertEquals("/sdcard/DCIM", shown(R.string.camera_savepath));
		tap(R.string.camera_savepath);
		// Reopening the picker passes the saved folder as its starting directory.
		assertEquals("/sdcard/DCIM", pick(dir("/sdcard/DCIM")).getStringExtra("com.obtania.extra.directory.DIR"));
	}

	@Test
	public void recordingAndVibrateRefuseSecondsThatAreNotAWholeNumberAboveZero() {
		open(TaskName.TASK_NAME_RECORD);
		// Recording starts at 30 seconds.
		assertEquals("30", input(R.string.recorder_outputseconds).toString());
		enter(R.string.recorder_outputseconds, "abc");
		refused(R.string.toast_invalid_seconds);
		enter(R.string.recorder_outputseconds, "45");
		choose(R.string.recorder_outputtype, 1);
		// Output type 1 needs a save folder.
		refused(R.string.recorder_toast_unselectpath);
		tap(R.string.recorder_savepath);
		pick(dir("/sdcard/Recordings"));
		assertTrue(save());
		assertEquals("[1, 45]", params());
		assertEquals("/sdcard/Recordings", extra());
		reopen();
		assertEquals("45", input(R.string.recorder_outputseconds).toString());
		assertEquals("/sdcard/Recordings", shown(R.string.recorder_savepath));

		open(TaskName.TASK_NAME_VIBRATE);
		choose(R.string.vibrate_mode, 2);
		enter(R.string.vibrate_seconds, "0");
		// 0 is a whole number but not above zero, so it is refused like "abc".
		refused(R.string.toast_invalid_seconds);
		enter(R.string.vibrate_seconds, "8");
		assertTrue(save());
		assertEquals("[2, 8]", params());
		reopen();
		assertEquals("8", input(R.string.vibrate_seconds).toString());
		assertEquals(screen.getResources().getStringArray(R.array.vibrate_mode_type)[2], shown(R.string.vibrate_mode));
	}

	@Test
	public void videoSavesThePickedVideo() {
		open(TaskName.TASK_NAME_VIDEO);
		refused(R.string.toast_invalid_contact);
		tap(R.string.group_label_contact);
		Intent request = pick(new Intent().putExtra("com.obtania.extra.contact.URI", "content://media/external/video/media/5"));
		// The contact picker is asked for media type 2 here.
		assertEquals(2, request.getIntExtra("com.obtania.extra.media.TYPE", 0));
		assertTrue(save());
		assertEquals("[content://media/external/video/media/5]", params());
		// the title comes from the media store; the picked video stays and is saved again
		reopen();
		// Saving again without a new pick keeps the same URI.
		assertTrue(save());
		assertEquals("[content://media/external/video/media/5]", params());
	}

	@Test
	public void phoneCallSavesTheNumberWithoutSpacesAndTheSpeakerChoice() {
		open(TaskName.TASK_NAME_PHONE);
		refused(R.string.msg_please_input_contact);
		tap(R.string.task_contact);
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.dialog_imagebutton).performClick();
		Intent request = pick(new Intent().putStringArrayListExtra("com.obtania.extra.contact.CONTACT_LIST",
				new ArrayList<String>(Arrays.asList("555 1234"))));
		assertEquals("com.obtania.action.CONTACT_PICKER", request.getAction());
		dialog.findViewById(R.id.button_ok).performClick();
		// Spaces are stripped from the picked number, and rows show each number in angle brackets.
		assertEquals("<5551234>", shown(R.string.task_contact));
		choose(R.string.task_call_count, 1);
		assertTrue(save());
		assertEquals("[5551234]", params());
		assertEquals("1", extra());
		reopen();
		assertEquals("<5551234>", shown(R.string.task_contact));
		assertEquals(screen.getResources().getStringArray(R.array.setting_call_count)[1], shown(R.string.task_call_count));
	}

	@Test
	public void smsSavesThePickedReceiversAndTheText() {
		open(TaskName.TASK_NAME_SMS);
		refused(R.string.parameters_sms_no_receiver_toast);
		tap(R.string.sms_receiver);
		Intent request = pick(new Intent().putStringArrayListExtra("com.obtania.extra.contact.CONTACT_LIST",
				new ArrayList<String>(Arrays.asList("5551234", "5559876"))));
		assertEquals("com.obtania.action.CONTACT_PICKER", request.getAction());
		// A contact type other than 1 is passed, the value a missing extra would read as here.
		assertTrue(request.getIntExtra("com.obtania.extra.contact.TYPE", 1) != 1);
		refused(R.string.parameters_sms_no_content_toast);
		tap(R.string.sms_content);
		type("On my way, see you soon");
		assertTrue(save());
		assertEquals("[5551234, 5559876]", params());
		assertEquals("On my way, see you soon", extra());

		reopen();
		// Several receivers are shown one per line.
		assertEquals("<5551234>\n<5559876>", shown(R.string.sms_receiver));
		tap(R.string.sms_receiver);
		assertEquals(Arrays.asList("5551234", "5559876"), shadowOf(screen).getNextStartedActivityForResult().intent
				.getStringArrayListExtra("com.obtania.extra.contact.CONTACT_LIST"));
	}

	@Test
	public void fakeCallAndFakeSmsSaveTheNumberTheirActionsRead() {
		open(TaskName.TASK_NAME_FAKEPHONE);
		choose(R.string.contact_mode, 1);
		refused(R.string.empty_contact_name);
		tap(R.string.contact);
		type("555 1234");
		tap(R.string.contact_enabled);
		assertTrue(save());
		assertEquals("[1, 30, 0]", params());
		// Mode 1 comes first; the number typed with a space is saved without it as the extra.
		assertEquals("5551234", extra());
		reopen();
		assertEquals("<5551234>", shown(R.string.contact));

		open(TaskName.TASK_NAME_FAKESMS);
		refused(R.string.empty_contact);
		tap(R.string.contact_fixed);
		type("5551234");
		refused(R.string.empty_contact_number);
		tap(R.string.number);
		type("Your parcel has arrived");
		choose(R.string.contact_set_mode, 1);
		assertTrue(save());
		// The mode set last comes second, and the typed number closes the list; the message text
		// is the extra.
		assertEquals("[0, 1, 5551234]", params());
		assertEquals("Your parcel has arrived", extra());
		reopen();
		assertEquals("Your parcel has arrived", shown(R.string.number));
	}

	@Test
	public void gestureIsRefusedUntilOneIsRecordedThenSavedWithItsOptions() {
		// The list is static, so it is emptied to start without a gesture left by an earlier test.
		GestureSettingView.gestureList.clear();
		open(TaskName.TASK_NAME_CLICK);
		refused(R.string.gesture_validation);
		// What LogImportTask leaves after TouchFullScreen has recorded a tap.
		GestureSettingView.gestureList.add(new Pair<Long, String>(0L, "/dev/input/event1 3 53 200"));
		enter(R.string.mouse_interval, "3");
		// Seconds typed as 2.5 are stored as 2500 milliseconds.
		enter(R.string.touch_duration, "2.5");
		assertTrue(save());
		// Strips the brackets and splits on ", ". The fourth value is the id of the preference
		// file that holds the gesture itself.
		String[] saved = params().replaceAll("[\\[\\]]", "").split(", ");
		assertEquals(Arrays.asList("3", "2500", "0"), Arrays.asList(saved).subList(0, 3));
		assertTrue(screen.getSharedPreferences("title_gesture" + saved[3], 0).contains("gesture_content"));
		reopen();
		// Milliseconds are shown again as seconds, 2500 as "2.5".
		assertEquals("2.5", input(R.string.touch_duration).toString());
		assertTrue(save());
		// a new gesture step starts with none, not with the one just edited
		open(TaskName.TASK_NAME_CLICK);
		refused(R.string.gesture_validation);
	}

	@Test
	public void killAppsSavesTheMethodAndTheIgnoreList() {
		open(TaskName.TASK_NAME_KILLAPPS);
		choose(2131296390, 1);
		tap(2131296391);
		Intent request = pick(new Intent().putStringArrayListExtra("com.obtania.extra.app.packageNameList",
				new ArrayList<String>(Arrays.asList("com.example.keep"))));
		assertEquals("com.obtania.action.APP_PICKER", request.getAction());
		assertTrue(save());
		assertEquals("[1]", params());
		// The ignore list goes to its own preference file, not into the step parameters.
		assertEquals("[com.example.keep]", screen.getSharedPreferences("SHARE_PRE_IGNORE_LIST_TITLE", 0)
				.getString("SHARE_PRE_IGNORE_LIST_PACKAGES", null));
		reopen();
		assertEquals(screen.getResources().getStringArray(2131361794)[1], shown(2131296390));
	}

	@Test
	public void runAppAndForceStopSaveThePickedApp() {
		open(TaskName.TASK_NAME_RUNAPP);
		refused(R.string.toast_invalid_app);
		tap(R.string.group_label_target_app);
		pick(new Intent().putExtra("com.obtania.extra.app.packageName", "com.example.app")
				.putExtra("com.obtania.extra.app.name", "com.example.app.Main"));
		tap(R.string.string_picker_component_title);
		Intent request = pick(new Intent().putExtra("com.obtania.extra.app.name", "com.example.app.Settings"));
		assertEquals("com.obtania.action.APP_COMPONENT_PICKER", request.getAction());
		assertTrue(save());
		// The package and the component picked second are saved; the first pick's class is
		// replaced.
		assertEquals("[com.example.app, com.example.app.Settings]", params());
		reopen();
		assertEquals("com.example.app.Settings", shown(R.string.string_picker_component_title));

		open(TaskName.TASK_NAME_KILLPROCESS);
		tap(R.string.group_label_target_app);
		pick(new Intent().putExtra("com.obtania.extra.app.packageName", "com.example.app")
				.putExtra("com.obtania.extra.app.name", "com.example.app.Main"));
		// Force stop hides the component row and saves the main class from the app pick.
		assertEquals(View.GONE, row(R.string.string_picker_component_title).getVisibility());
		assertTrue(save());
		assertEquals("[com.example.app, com.example.app.Main]", params());
	}

	@Test
	public void lockAsksForDeviceAdminAndPowerStepsSaveJustTheirName() {
		open(TaskName.TASK_NAME_LOCK);
		// Opening the lock step asks for device admin at once.
		assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN,
				shadowOf(screen).getNextStartedActivity().getAction());
		for (TaskName step : new TaskName[] { TaskName.TASK_NAME_SHUTDOWN, TaskName.TASK_NAME_RESTART,
				TaskName.TASK_NAME_HOTREBOOT }) {
			open(step);
			// These steps show just two children here, start nothing, and save only their title as
			// the display name.
			assertEquals(2, ((LinearLayout) screen.findViewById(2131165345)).getChildCount());
			assertNull(shadowOf(screen).getNextStartedActivity());
			assertTrue(save());
			assertEquals(screen.getString(step.getStringResId()), prefs().getString("SHARE_PRE_NAME_DISPLAY", null));
		}
	}

	@Test
	public void wakeScreenUrlAndDelaySaveWhatIsTyped() {
		open(TaskName.TASK_NAME_OPENSCREEN);
		tap(R.string.task_interval);
		type("30");
		// The interval row shows the typed seconds with the unit appended.
		assertEquals("30" + screen.getString(R.string.second), shown(R.string.task_interval));
		choose(R.string.task_count, 1);
		assertTrue(save());
		assertEquals("[30, 1]", params());
		reopen();
		assertEquals("30" + screen.getString(R.string.second), shown(R.string.task_interval));

		open(TaskName.TASK_NAME_OPENWEBSITE);
		refused(R.string.msg_please_input_url);
		tap(R.string.task_url);
		type("example.com");
		assertTrue(save());
		assertEquals("[http://example.com]", params());
		reopen();
		assertEquals("http://example.com", shown(R.string.task_url));

		open(TaskName.TASK_NAME_INTERVAL);
		tap(2131296408);
		type("45");
		assertTrue(save());
		assertEquals("[45]", params());
		reopen();
		// The delay row also shows its seconds with the unit appended when read back.
		assertEquals("45" + screen.getString(R.string.second), shown(2131296408));
	}
}
