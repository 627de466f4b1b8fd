/*
 * Drives each picker activity under Robolectric and checks the intent it finishes with. Every test
 * starts a picker through open(), which finds the activity for an action in the package manager.
 * Each test first fills in what the picker reads: launcher activities and packages in the shadow
 * package manager, rows in the static Table provider, or files in a temporary folder. It then
 * clicks list rows and buttons and reads the result through result(). Table.ROWS is static and
 * shared by all tests, so each test that uses it clears it before adding rows.
 */
package com.obtania.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;

import com.obtania.util.R;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PickersTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	/**
	 * Comes from the Robolectric application, so packages installed through its shadow are what
	 * the pickers see in the same test.
	 */
	private final PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();

	/** Opens the picker that answers the action, with the extras a step view gives it. */
	private static Activity open(String action, Object... extras) throws Exception {
		Intent intent = new Intent(action);
		for (int i = 0; i < extras.length; i += 2) {
			if (extras[i + 1] instanceof Integer) {
				intent.putExtra((String) extras[i], (Integer) extras[i + 1]);
			} else {
				intent.putExtra((String) extras[i], (String) extras[i + 1]);
			}
		}
		// Makes the intent explicit, so the activity is built with the same intent it was resolved
		// from.
		String picker = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
		intent.setClassName(RuntimeEnvironment.getApplication(), picker);
		Activity activity = Robolectric.buildActivity(Class.forName(picker).asSubclass(Activity.class), intent).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		return activity;
	}

	private static void click(Activity picker, int listId, int position) {
		ListView list = (ListView) picker.findViewById(listId);
		// performItemClick needs a row view, so one is made from the adapter for that position.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getItemIdAtPosition(position));
	}

	/**
	 * Fails unless the picker is finishing with RESULT_OK. The shadow keeps the result intent, so
	 * tests may call this more than once on the same picker.
	 */
	private static Intent result(Activity picker) {
		assertTrue(picker.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		return shadowOf(picker).getResultIntent();
	}

	/**
	 * Registers an activity with a MAIN/LAUNCHER filter, the kind of entry a launcher query
	 * returns.
	 */
	private void installLauncherApp(String pkg, String cls) {
		ComponentName name = new ComponentName(pkg, cls);
		shadowOf(pm).addActivityIfNotPresent(name);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(pm).addIntentFilterForActivity(name, filter);
	}

	/**
	 * Returns the PackageInfo so a test can add services or activities to it and install it again.
	 */
	private PackageInfo install(String pkg, int flags) {
		PackageInfo info = new PackageInfo();
		info.packageName = pkg;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = pkg;
		info.applicationInfo.flags = flags;
		shadowOf(pm).installPackage(info);
		return info;
	}

	@Test
	public void appPickerReturnsOneLauncherActivityOrSeveralPackages() throws Exception {
		installLauncherApp("com.example.notes", "com.example.notes.Notes");
		Activity single = open("com.obtania.action.APP_PICKER", "com.obtania.extra.app.type", 1);
		ListView list = (ListView) single.findViewById(R.id.listview);
		// Other launcher activities may be listed too, so the row is found by package name and not
		// by a fixed position. It stays -1 if the package is missing.
		int notes = -1;
		for (int i = 0; i < list.getCount(); i++) {
			notes = ((AppPicker) single).resolveInfos.get(i).activityInfo.packageName.equals("com.example.notes") ? i : notes;
		}
		click(single, R.id.listview, notes);
		single.findViewById(R.id.titlebar_right_button_1).performClick();
		assertEquals("com.example.notes.Notes", result(single).getStringExtra("com.obtania.extra.app.name"));
		assertEquals("com.example.notes", result(single).getStringExtra("com.obtania.extra.app.packageName"));

		install("com.example.mail", 0);
		// Type 2 with category type 1 lists packages and allows several checks. The order of the
		// returned list is not fixed, so it is sorted before the comparison.
		Activity multi = open("com.obtania.action.APP_PICKER", "com.obtania.extra.app.type", 2,
				"com.obtania.extra.app.categoryType", 1);
		List<String> wanted = List.of("com.example.notes", "com.example.mail");
		for (int i = 0; i < ((AppPicker) multi).packageInfos.size(); i++) {
			if (wanted.contains(((AppPicker) multi).packageInfos.get(i).packageName)) {
				click(multi, R.id.listview, i);
			}
		}
		multi.findViewById(R.id.button_confirm).performClick();
		ArrayList<String> picked = result(multi).getStringArrayListExtra("com.obtania.extra.app.packageNameList");
		assertEquals(Arrays.asList("com.example.mail", "com.example.notes"), picked.stream().sorted().toList());
	}

	@Test
	public void appPickerOpensWithOnlyAPackageOrOnlyAnActivityPreset() throws Exception {
		installLauncherApp("com.example.notes", "com.example.notes.Notes");
		// With only a package preset, confirming returns that package's launcher activity.
		Activity byPackage = open("com.obtania.action.APP_PICKER", "com.obtania.extra.app.packageName", "com.example.notes");
		byPackage.findViewById(R.id.titlebar_right_button_1).performClick();
		assertEquals("com.example.notes.Notes", result(byPackage).getStringExtra("com.obtania.extra.app.name"));

		// With only an activity name preset, neither category type checks a row.
		for (int category : new int[] { 0, 1 }) {
			Activity byName = open("com.obtania.action.APP_PICKER", "com.obtania.extra.app.name", "com.example.notes.Notes",
					"com.obtania.extra.app.categoryType", category);
			assertEquals(ListView.INVALID_POSITION, ((AppPicker) byName).listView.getCheckedItemPosition());
		}
	}

	@Test
	public void autoChooseChecksSystemAppsAndInputMethods() throws Exception {
		install("com.example.system", ApplicationInfo.FLAG_SYSTEM);
		PackageInfo keyboard = install("com.example.keyboard", 0);
		ServiceInfo ime = new ServiceInfo();
		ime.packageName = keyboard.packageName;
		ime.name = "com.example.keyboard.Ime";
		ime.permission = "android.permission.BIND_INPUT_METHOD";
		keyboard.services = new ServiceInfo[] { ime };
		// Installs the keyboard package again now that its input-method service is attached.
		shadowOf(pm).installPackage(keyboard);
		install("com.example.game", 0);

		// Ignore-list mode. The title-bar button checks the system app and the input-method app
		// but not the game, and its toast reports the format arguments 1 and 1.
		Activity picker = open("com.obtania.action.APP_PICKER", "com.obtania.extra.app.type", 2,
				"com.obtania.extra.app.categoryType", 1, "com.obtania.extra.app.isIgnoreList", 1);
		picker.findViewById(R.id.titlebar_right_button_1).performClick();
		assertEquals(picker.getString(R.string.view_apppicker_choose, 1, 1), ShadowToast.getTextOfLatestToast());
		picker.findViewById(R.id.button_confirm).performClick();
		ArrayList<String> picked = result(picker).getStringArrayListExtra("com.obtania.extra.app.packageNameList");
		assertEquals(List.of("com.example.keyboard", "com.example.system"), picked.stream().sorted().toList());
	}

	@Test
	public void componentPickerListsOnlyStartableActivities() throws Exception {
		// Of the four activities, Hidden is not exported and Locked needs a permission, so only
		// Main and Editor are listed. Editor is row 1.
		PackageInfo app = install("com.example.notes", 0);
		String[] names = { "Main", "Hidden", "Locked", "Editor" };
		app.activities = new ActivityInfo[names.length];
		for (int i = 0; i < names.length; i++) {
			ActivityInfo activity = new ActivityInfo();
			activity.packageName = app.packageName;
			activity.name = "com.example.notes." + names[i];
			activity.applicationInfo = app.applicationInfo;
			activity.exported = !names[i].equals("Hidden");
			activity.permission = names[i].equals("Locked") ? "com.example.SECRET" : null;
			app.activities[i] = activity;
		}
		shadowOf(pm).installPackage(app);

		// no activity preselected
		Activity picker = open("com.obtania.action.APP_COMPONENT_PICKER", "com.obtania.extra.app.packageName", "com.example.notes");
		assertEquals(2, ((ListView) picker.findViewById(R.id.listview)).getCount());
		click(picker, R.id.listview, 1);
		picker.findViewById(R.id.titlebar_right_button_1).performClick();
		assertEquals("com.example.notes.Editor", result(picker).getStringExtra("com.obtania.extra.app.name"));
		assertEquals("com.example.notes", result(picker).getStringExtra("com.obtania.extra.app.packageName"));
	}

	/** Contacts and media as the pickers read them: every row of a URI, or the row of URI/id. */
	public static final class Table extends ContentProvider {
		static final String[] COLUMNS = { "_id", "display_name", "data1", "title", "_display_name" };
		static final List<Object[]> ROWS = new ArrayList<Object[]>();

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(COLUMNS);
			String id = uri.getLastPathSegment();
			for (Object[] row : ROWS) {
				if (uri.getPath().startsWith((String) row[5]) && (uri.getPath().equals(row[5]) || id.equals(row[0].toString()))) {
					// Drops the sixth entry, the path, so the row fits the five columns.
					cursor.addRow(Arrays.copyOf(row, 5));
				}
			}
			return cursor;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/**
	 * Adds a row to the static table. The path must come sixth, after the five column values.
	 */
	private static void row(Object... row) {
		Table.ROWS.add(row);
	}

	@Test
	public void contactPickerSearchesSelectsAllResetsAndReturnsNumbers() throws Exception {
		// 15 Aa rows, 15 Zz rows and Mia make 31. The asserted positions place the Aa rows at 0 to
		// 14, Mia at 15 and the Zz rows from 16.
		Table.ROWS.clear();
		for (int i = 0; i < 15; i++) {
			row(100 + i, "Aa " + (10 + i), "555-01" + (10 + i), null, null, "/data/phones");
			row(200 + i, "Zz " + (10 + i), "555-02" + (10 + i), null, null, "/data/phones");
		}
		row(300, "Mia", "555 0300", null, null, "/data/phones");
		Robolectric.setupContentProvider(Table.class, "com.android.contacts");
		Activity picker = open("com.obtania.action.CONTACT_PICKER", "com.obtania.extra.contact.TYPE", 2);
		ContactPicker contacts = (ContactPicker) picker;
		assertEquals(31, contacts.contactList.getCount());

		// The search scrolls the list without filtering it. "Mi" brings Mia to the top, and "0212"
		// matches the number 555-0212 of Zz 12, which is i = 2, so row 16 + 2.
		contacts.searchBox.setText("Mi");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(15, contacts.contactList.getFirstVisiblePosition());
		contacts.searchBox.setText("0212");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(16 + 2, contacts.contactList.getFirstVisiblePosition());

		picker.findViewById(R.id.button_selectall).performClick();
		assertEquals(31, contacts.contactList.getCheckedItemCount());
		picker.findViewById(R.id.button_reset).performClick();
		assertEquals(0, contacts.contactList.getCheckedItemCount());
		click(picker, R.id.contact_list, 15);
		picker.findViewById(R.id.button_confirm).performClick();
		// Mia's number is "555 0300" but is returned as "5550300", without the space.
		assertEquals(List.of("5550300"), result(picker).getStringArrayListExtra("com.obtania.extra.contact.CONTACT_LIST"));
	}

	@Test
	public void mediaPickerReturnsMusicOrVideoUri() throws Exception {
		Table.ROWS.clear();
		row(7, null, null, "Morning song", null, "/external/audio/media");
		row(8, null, null, "Evening song", null, "/external/audio/media");
		row(9, null, null, null, "Holiday.mp4", "/external/video/media");
		Robolectric.setupContentProvider(Table.class, "media");

		// Type 1 lists only the two audio rows. Row 1 is id 8, returned as its content URI.
		Activity music = open("com.obtania.action.MEDIA_PICKER", "com.obtania.extra.media.TYPE", 1);
		assertEquals(2, ((ListView) music.findViewById(R.id.listview)).getCount());
		click(music, R.id.listview, 1);
		music.findViewById(R.id.button_confirm).performClick();
		assertEquals("content://media/external/audio/media/8", result(music).getStringExtra("com.obtania.extra.contact.URI"));

		// Type 2 with a URI preset: the second title-bar button returns that URI unchanged.
		Activity video = open("com.obtania.action.MEDIA_PICKER", "com.obtania.extra.media.TYPE", 2,
				"com.obtania.extra.contact.URI", "content://media/external/video/media/9");
		video.findViewById(R.id.titlebar_right_button_2).performClick();
		assertEquals("content://media/external/video/media/9", result(video).getStringExtra("com.obtania.extra.contact.URI"));
	}

	@Test
	public void directoryPickerGoesUpIntoAndChoosesFilesOrFolders() throws Exception {
		// The folder holds a, b.txt and c.txt, in that list order according to the positions
		// asserted below.
		File root = folder.getRoot();
		File a = folder.newFolder("a");
		File b = folder.newFile("b.txt");
		File c = folder.newFile("c.txt");

		// Opening at a file checks that file's row, here c.txt at position 2.
		Activity file = open("com.obtania.action.DIRECTORY_PICKER", "com.obtania.extra.directory.DIR", c.getPath());
		assertEquals(2, ((DirectoryPicker) file).getCheckedPosition());
		// Clicking a folder starts a nested picker at that folder instead of finishing.
		click(file, R.id.listview, 0);
		Intent into = shadowOf(file).getNextStartedActivity();
		assertEquals("com.obtania.action.DIRECTORY_PICKER", into.getAction());
		assertEquals(a.getPath(), into.getStringExtra("com.obtania.extra.directory.DIR"));
		// The first title-bar button goes up by starting a picker at the parent of the listed
		// folder, with type 1.
		file.findViewById(R.id.titlebar_right_button_1).performClick();
		Intent up = shadowOf(file).getNextStartedActivity();
		assertEquals(root.getParent(), up.getStringExtra("com.obtania.extra.directory.DIR"));
		assertEquals(1, up.getIntExtra("com.obtania.extra.directory.TYPE", 0));
		// Clicking a file only checks it. The picker finishes on confirm, returning b.txt.
		click(file, R.id.listview, 1);
		assertFalse(file.isFinishing());
		file.findViewById(R.id.button_confirm).performClick();
		assertEquals(b.getPath(), result(file).getStringExtra("com.obtania.extra.directory.DIR"));

		// a pick made in a nested picker comes back through this one
		Activity nested = open("com.obtania.action.DIRECTORY_PICKER", "com.obtania.extra.directory.DIR", c.getPath());
		nested.findViewById(R.id.titlebar_right_button_1).performClick();
		Intent chosen = new Intent().putExtra("com.obtania.extra.directory.DIR", "/sdcard/x.txt");
		// The nested picker's result is handed back to this picker, which finishes with the same
		// path.
		shadowOf(nested).receiveResult(shadowOf(nested).getNextStartedActivity(), Activity.RESULT_OK, chosen);
		assertEquals("/sdcard/x.txt", result(nested).getStringExtra("com.obtania.extra.directory.DIR"));

		// In type 2, confirming with no row clicked returns the listed folder itself.
		Activity here = open("com.obtania.action.DIRECTORY_PICKER", "com.obtania.extra.directory.DIR", root.getPath(),
				"com.obtania.extra.directory.TYPE", 2);
		here.findViewById(R.id.button_confirm).performClick();
		assertEquals(root.getPath(), result(here).getStringExtra("com.obtania.extra.directory.DIR"));

		// In type 2, clicking a folder row checks it rather than opening it, so confirm returns
		// that folder.
		Activity folderPick = open("com.obtania.action.DIRECTORY_PICKER", "com.obtania.extra.directory.DIR", root.getPath(),
				"com.obtania.extra.directory.TYPE", 2);
		click(folderPick, R.id.listview, 0);
		folderPick.findViewById(R.id.button_confirm).performClick();
		assertEquals(a.getPath(), result(folderPick).getStringExtra("com.obtania.extra.directory.DIR"));
	}
}
