/*
 * Main activity that lists every stored task, lets the user sort and filter them, and shows a
 * popup of actions for the task that is tapped. onCreate loads all tasks from the store into maps
 * with string keys such as "id", "nextTime" and "selected" and passes them to the list adapter. It
 * also reschedules alarms and registers three broadcast receivers, which onDestroy unregisters.
 * The small listener classes in this package each hold this activity and read or write its
 * package-private fields directly. selectedTaskId and selectedIndex track the chosen row,
 * popupMenu is built on the first item click, and the stored touch point and popup sizes decide
 * where that popup opens.
 */
package com.obtania;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.obtania.ads.AdWall;
import com.obtania.alarm.AlarmScheduler;
import com.obtania.scheduler.ConfigStore;
import com.obtania.scheduler.LocaleHelper;
import com.obtania.scheduler.TaskGroupStore;
import com.obtania.scheduler.TaskSkipStore;
import com.obtania.task.model.Task;
import com.obtania.task.store.TaskStore;
import com.obtania.task.util.ScheduleDescriber;
import com.obtania.task.view.list.TaskListAdapter;
import com.obtania.task.view.menu.CommonMenu;
import com.obtania.task.view.widget.NextTaskPanel;
import com.obtania.timedo.util.AutoStartChecker;
import com.obtania.timedo.util.DebugChecker;
import com.obtania.widget.QuickActionItem;
import com.obtania.widget.QuickActionPopup;
import com.obtania.widget.QuickPopupWindowDivider;
import com.obtania.widget.SlidingLayout;
import com.obtania.widget.TitleBar;
import com.wandoujia.ads.sdk.Ads;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Main extends CommonMenu {
	private ListView taskListView;
	private ArrayList<Map<String, Object>> taskList;
	TaskListAdapter taskAdapter;
	NextTaskPanel nextTaskPanel;
	private Button newTaskButton;
	private Button addGroupButton;
	private Button appWallButton;
	private ListView sortListView;
	/**
	 * Filter ids shown in the side list, in the same order as its labels, so a clicked position
	 * maps straight to a filter id.
	 */
	ArrayList<Integer> sortTypes;
	/**
	 * Id of the highlighted task, or null when no row is selected; selectedIndex is only
	 * meaningful while this is non-null.
	 */
	String selectedTaskId;
	int selectedIndex;
	QuickActionPopup popupMenu;
	private SlidingLayout slidingLayout;
	TitleBar titleBar;
	QuickActionItem doneItem;
	QuickPopupWindowDivider popupDivider;
	/**
	 * Raw screen coordinates of the last touch on the task list, recorded by the touch listener
	 * before an item click so the popup can open at the finger.
	 */
	float touchX = 0;
	float touchY = 0;
	/**
	 * Popup sizes in pixels. The touch listener replaces these defaults with measured sizes once
	 * the popup has content, and each item click copies them into the offsets below.
	 */
	float popupWidth = 166;
	float threeItemPopupHeight = 209;
	float fourItemPopupHeight = 274;
	/**
	 * Either 4 or 3, the number of visible popup items; it decides which of the two heights the
	 * touch listener updates.
	 */
	float popupItemCount = 4.0F;
	float popupXOffset = popupWidth;
	float popupYOffset = fourItemPopupHeight;
	/**
	 * Registered in onCreate and unregistered in onDestroy; each one updates this activity's list
	 * from a task broadcast.
	 */
	private final BroadcastReceiver taskDoneReceiver = new TaskDoneReceiver(
			this);
	private final BroadcastReceiver taskSkipReceiver = new TaskSkipReceiver(
			this);
	private final BroadcastReceiver taskCloseReceiver = new TaskCloseReceiver(
			this);

	/**
	 * Created once per activity, so the popup items and buttons share these instances.
	 */
	View.OnClickListener addGroupListener = new AddGroupClickListener(this);
	AdapterView.OnItemClickListener sortItemListener = new SortItemClickListener(this);
	View.OnClickListener newTaskListener = new NewTaskClickListener(this);
	View.OnClickListener editTaskListener = new EditTaskListener(this);
	View.OnClickListener deleteTaskListener = new DeleteTaskListener(this);
	View.OnClickListener runTaskNowListener = new RunTaskNowListener(this);
	View.OnClickListener popupDoneListener = new TaskDoneClickListener(this);
	View.OnClickListener titleSortListener = new SortMenuClickListener(this);
	View.OnClickListener titleConfigListener = new TimerConfigClickListener(this);
	View.OnTouchListener touchListener = new PopupTouchListener(this);
	AdapterView.OnItemClickListener itemClickListener = new TaskItemClickListener(this);

	/**
	 * Builds the filter list. The group id list is fetched and then cleared, so only the five
	 * built-in negative ids remain. Each insert at index 0 pushes the earlier ones down, giving
	 * the order -1, -3, -4, -7, -6.
	 */
	private void setupSortList() {
		List<String> sortLabels = new ArrayList<String>();
		sortTypes = TaskGroupStore.getGroupIds(this);
		sortTypes.clear();
		// Built-in filters, inserted in reverse display order
		sortTypes.add(0, -6);
		sortTypes.add(0, -7);
		sortTypes.add(0, -4);
		sortTypes.add(0, -3);
		sortTypes.add(0, -1);
		// Labels come from the adapter, so taskAdapter must exist before this runs; onCreate calls
		// this only after creating it.
		for (Integer type : sortTypes) {
			sortLabels.add(taskAdapter.getGroupLabel(type));
		}
		ArrayAdapter<String> sortAdapter = new ArrayAdapter<String>(
				this, R.layout.task_list_item_sort, sortLabels);
		sortListView.setAdapter(sortAdapter);
		sortListView.setOnItemClickListener(sortItemListener);
	}

	// Removes the selected task from storage and from the list
	void deleteSelectedTask() {
		if (selectedTaskId != null) {
			// The task, its exception times and the tasks whose parent is this id are removed
			// before alarms are rescheduled. The id must parse as a number.
			TaskStore store = new TaskStore(this);
			store.deleteTask(selectedTaskId);
			TaskStore.removeExceptionTime(this, Long.parseLong(selectedTaskId));
			store.deleteByFather(Integer.parseInt(selectedTaskId));
			AlarmScheduler.schedule(this);
			// Clears any skip flag stored for this id.
			TaskSkipStore.setTaskSkip(this, selectedTaskId, false, 0);
			taskAdapter.deleteItem(selectedIndex);
			// Cleared after the adapter removal, so later clicks do not try to unhighlight the
			// removed row through selectedIndex.
			selectedTaskId = null;
			if (nextTaskPanel != null) {
				nextTaskPanel.refresh();
			}
			if (popupMenu != null && popupMenu.isShowing()) {
				popupMenu.dismiss();
			}
			// With fewer than two tasks there is nothing to sort, so the sort button is hidden,
			// the same check onCreate makes.
			if (taskAdapter.getCount() < 2) {
				titleBar.setRightButton1Visibility(Button.GONE);
			}
		} else {
			Toast.makeText(this, R.string.no_task_selected, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		com.umeng.b.b.a();
		com.umeng.b.b.a(this);
		com.umeng.a.a.d(this);
		com.umeng.a.a.a();
		com.umeng.a.a.c(this);
		com.umeng.fb.b.a(this, com.umeng.fb.a.AlertDialog);

		try {
			Ads.init(this, "YOUR_APP_ID", "YOUR_SECRET_KEY");
		} catch (Exception e) {
			e.printStackTrace();
		}

		String versionName;
		try {
			PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0x10);
			versionName = pi.versionName;
		} catch (PackageManager.NameNotFoundException ex) {
			ex.printStackTrace();
		}

		// Falls back to 100 if the package lookup fails.
		int curVersionCode = 100;
		try {
			PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0x10);
			curVersionCode = pi.versionCode;
		} catch (PackageManager.NameNotFoundException ex) {
			ex.printStackTrace();
		}

		// On the first run the flag is cleared and the current version code is stored. On later
		// runs a different stored code is overwritten, so afterwards the stored code always equals
		// curVersionCode.
		SharedPreferences share = getSharedPreferences("SHARE_PRE_WELCOME",
				Activity.MODE_PRIVATE);
		Boolean isFirstRun = share.getBoolean("SHARE_PRE_FIRSTTIME_USE", true);
		if (isFirstRun) {
			SharedPreferences.Editor editor = share.edit();
			editor.putBoolean("SHARE_PRE_FIRSTTIME_USE", false);//如果是第一次启动 把标记改为false
			editor.putInt("SHARE_PRE_VERSION_CODE", curVersionCode);
			editor.commit();
		}
		int oldVersionCode = share.getInt("SHARE_PRE_VERSION_CODE", 0);
		if (oldVersionCode != curVersionCode) {
			SharedPreferences.Editor editor = share.edit();
			editor.putBoolean("SHARE_PRE_FIRSTTIME_USE", false);
			editor.putInt("SHARE_PRE_VERSION_CODE", curVersionCode);
			editor.commit();
		}

		DebugChecker.showDebugWarning(this);
		AutoStartChecker.showAutoStartDialog(this);

		// Schedule alarms at startup
		TaskStore store = new TaskStore(this);
		// rescheduleGroup runs first, so the alarm scheduling that follows sees whatever it
		// changed in the store.
		store.rescheduleGroup();
		AlarmScheduler.schedule(this);

		titleBar = (TitleBar) findViewById(R.id.title_bar);
		nextTaskPanel = (NextTaskPanel) findViewById(R.id.next_task_panel);
		// The ids and fields are cross-named: the button with id sort_select_btn is wired to the
		// new-task listener, and add_task_btn to the add-group listener.
		newTaskButton = (Button) findViewById(R.id.sort_select_btn);
		addGroupButton = (Button) findViewById(R.id.add_task_btn);
		taskListView = (ListView) findViewById(R.id.task_list_view);
		sortListView = (ListView) findViewById(R.id.sort_list_view);

		titleBar.setButtonVisibilityFlags(97);
		titleBar.setLeftText(getString(R.string.title_repeat));
		titleBar.setRightButton1(getString(R.string.priority_sort),
				titleSortListener);
		titleBar.setRightButton2(getString(R.string.config), titleConfigListener);

		slidingLayout = (SlidingLayout) findViewById(R.id.main_sliding_layout);
		// Touches on the task list reach touchListener, which records the finger position used
		// later to place the popup.
		slidingLayout.setTouchView(taskListView);
		slidingLayout.setTouchListener(touchListener);

		TaskStore taskStore = new TaskStore(this);
		taskList = new ArrayList<Map<String, Object>>();

		// The listeners cast "id" to String and "nextTime" to Long, so those value types must be
		// kept in every map.
		ArrayList<Task> allTasks = taskStore.getAllTasks();
		for (int i = 0; i < allTasks.size(); i++) {
			Map<String, Object> item = new HashMap<String, Object>();
			Task task = allTasks.get(i);

			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(task.getTime());
			String description = ScheduleDescriber.describe(this, task.getCircleType(), task.getCircleDetails().toString(), task.getTime());
			
			item.put("id", task.getId());
			item.put("title", task.getDisplayName());
			item.put("time", task.getTime());
			// The "kk" pattern gives the hour as 1 to 24, so a task at midnight shows 24:00.
			item.put("displayTime", DateFormat.format("kk:mm", calendar));
			item.put("nextTime", task.getNextTime());
			item.put("available", task.isAvailable());
			item.put("info", description);
			// All rows start unselected; the item click listener sets this flag on one row at a
			// time.
			item.put("selected", false);
			item.put("cycleType", task.getCircleType());
			
			taskList.add(item);
		}

		taskAdapter = new TaskListAdapter(this, taskList);
		// Every change to the list refreshes the next-task panel.
		taskAdapter.setChangeListener(new NextTaskPanelListener(this));
		taskListView.setAdapter(taskAdapter);
		// The tips view replaces the list when there are no tasks.
		taskListView.setEmptyView(findViewById(R.id.task_none_tips));
		taskListView.setSelected(true);
		taskListView.setOnItemClickListener(itemClickListener);
		setupSortList();
		newTaskButton.setOnClickListener(newTaskListener);

		addGroupButton.setOnClickListener(addGroupListener);
		addGroupButton.setVisibility(Button.GONE);

		if (taskList != null && taskList.size() < 2) {
			titleBar.setRightButton1Visibility(Button.GONE);
		}

		// The initial order comes from the sort type saved in ConfigStore.
		taskAdapter.sortItems(ConfigStore.getSortType(this));
		taskAdapter.notifyDataSetChanged();

		// Receivers update rows when a task is done, skipped or closed elsewhere. Because no
		// handler is given, they run on the main thread.
		IntentFilter doneFilter = new IntentFilter();
		doneFilter.addAction("com.obtania.action.TASK_DONE");
		registerReceiver(taskDoneReceiver, doneFilter, null, null);

		IntentFilter skipFilter = new IntentFilter();
		skipFilter.addAction("com.obtania.action.TASK_SKIP");
		registerReceiver(taskSkipReceiver, skipFilter, null, null);

		IntentFilter closeFilter = new IntentFilter();
		closeFilter.addAction("com.obtania.action.TASK_CLOSE");
		registerReceiver(taskCloseReceiver, closeFilter, null, null);
		
		appWallButton = (Button) findViewById(R.id.app_wall_btn);
		appWallButton.setOnClickListener(new AppWallClickListener(this));
		// The wall is enabled only when this remote value equals "on"; any other value leaves it
		// off.
		String appWallOpen = com.umeng.a.a.c(
				this, "app_wall_open");
		boolean isOpenWall = false;
		if (!"".equals(appWallOpen)) {
			if (appWallOpen.equals("on")) {
				isOpenWall = true;
			} else {
				isOpenWall = false;
			}
		}
		if (isOpenWall) {
			// The button appears only once the user has at least countThreshold tasks. For
			// example, with a threshold of 3, two tasks keep it hidden.
			int countThreshold = LocaleHelper.getCountThreshold(this);
			if (countThreshold <= taskList.size()) {
				appWallButton.setVisibility(View.VISIBLE);
				AdWall.getInstance().init(this);
				// A second remote switch, read the same way, decides whether the wall is also
				// shown once automatically.
				String appWallToast = com.umeng.a.a.c(
						this, "app_wall_toast");
				boolean isOpenToast = false;
				if (!"".equals(appWallToast)) {
					if (appWallToast.equals("on")) {
						isOpenToast = true;
					} else {
						isOpenToast = false;
					}
				}
				if (isOpenToast) {
					AdWall.getInstance().showAppWallOnce(this);
				}
			} else {
				appWallButton.setVisibility(View.GONE);
			}
		} else {
			appWallButton.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onDestroy() {
		// The popup is dismissed first so its window is not left attached to a destroyed activity.
		if (popupMenu != null && popupMenu.isShowing()) {
			popupMenu.dismiss();
		}
		// These must match the three registrations in onCreate.
		unregisterReceiver(taskDoneReceiver);
		unregisterReceiver(taskSkipReceiver);
		unregisterReceiver(taskCloseReceiver);
		super.onDestroy();
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean result = true;
		// Back first closes an open popup and returns false without passing the key on; every
		// other case goes to the parent class.
		if (keyCode == KeyEvent.KEYCODE_BACK && popupMenu != null
				&& popupMenu.isShowing()) {
			popupMenu.dismiss();
			result = false;
		} else {
			result = super.onKeyUp(keyCode, event);
		}
		return result;
	}

	@Override
	protected void onStart() {
		// The panel is started and stopped together with the activity's visibility.
		if (nextTaskPanel != null) {
			nextTaskPanel.start();
		}
		super.onStart();
	}

	@Override
	protected void onStop() {
		if (nextTaskPanel != null) {
			nextTaskPanel.stop();
		}
		super.onStop();
	}

}
