package com.obtania.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.obtania.util.R;
import com.obtania.widget.TitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * File and Directory Picker Activity <BR/><BR/>
 * -
 * Compile-in the file or forder picker into your program and call it by startActivityForResult() <BR/>
 * -
 * <BR/><BR/>
 * 功能 ：<BR/>
 * 使用文件/文件夹选择组件 <BR/>
 * -
 * 用法 ：<BR/>
 * 程序中包含文件/文件夹选择组件，并使用startActivityForResult调用此组件 <BR/>
 * -
 */

public class DirectoryPicker extends Activity {
	/**
	 * Picks one file (pickType 1) or one folder (pickType 2) under a single directory and returns
	 * it through onActivityResult forwarding or the listeners.
	 */
	private TitleBar titleBar = null;
	private ListView listView = null;
	private Button confirmButton = null;
	// directory part
	private LinearLayout dirLayout = null;
	private TextView dirTextView = null;
	RadioButton dirRadioButton = null;
	// directory part end
	private String titleText = null;
	private String initialDir = null;
	/**
	 * 1 picks files and 2 picks folders. Any other value leaves titleText unset and the radio
	 * button visibility untouched.
	 */
	int pickType = 1;

	// for list adapter
	Map<Integer, Boolean> checkedMap = new HashMap<Integer, Boolean>();
	/**
	 * files and checkedMap are indexed by the same row position. checkedMap needs an entry for
	 * every row, because the adapter and getCheckedPosition unbox its values.
	 */
	List<File> files = new ArrayList<File>();
	BaseAdapter adapter = null;

	// listeners
	View.OnClickListener confirmListener = new DirectoryDoneClickListener(this);
	View.OnClickListener upListener = new DirectoryParentClickListener(this);
	AdapterView.OnItemClickListener itemClickListener = new DirectoryItemClickListener(this);
	Comparator<Object> fileComparator = new FileNameComparator(this);
	View.OnClickListener dirLayoutListener = new DirectorySelectListener(this);

	/**
	 * sort file list: visible folders first, then visible files, each sorted by the file comparator
	 * 
	 * @param fileArray
	 */
	private ArrayList<File> sortFiles(File[] fileArray) {
		// Two passes drop hidden entries and put every folder ahead of every file. Each group is
		// then ordered by fileComparator on its own.
		ArrayList<File> dirList = new ArrayList<File>();
		ArrayList<File> fileList = new ArrayList<File>();
		for (File file : fileArray) {
			if (!file.isHidden() && file.isDirectory()) {
				dirList.add(file);
			}
		}
		for (File file : fileArray) {
			if (!file.isHidden() && !file.isDirectory()) {
				fileList.add(file);
			}
		}
		Collections.sort(dirList, fileComparator);
		Collections.sort(fileList, fileComparator);
		dirList.addAll(fileList);
		return dirList;
	}

	/**
	 * set all items unchecked
	 */
	final void clearChecked() {
		// Resets both the ListView's check state and checkedMap, which the adapter reads to draw
		// the radio buttons. The two must agree.
		long total = listView.getCount();
		for (int i = 0; i < total; i++) {
			listView.setItemChecked(i, false);
			checkedMap.put(i, false);
		}
		adapter.notifyDataSetChanged();
	}

	void selectItem(int position) {
		// Clearing first leaves at most one true entry in checkedMap, which getCheckedPosition
		// relies on to find the single pick.
		clearChecked();
		listView.setItemChecked(position, true);
		checkedMap.put(position, true);
		adapter.notifyDataSetChanged();
	}

	/**
	 * select item by filename
	 * 
	 * @param name
	 */
	private void selectByName(String name) {
		// The loop does not stop at a match, so the last matching row is the one left selected.
		// With no match, the selection is unchanged.
		for (int i = 0; i < files.size(); i++) {
			if (files.get(i).getName().equals(name)) {
				selectItem(i);
				listView.setSelection(i);
			}
		}
	}

	/**
	 * whether the current directory itself is checked; never in file mode
	 */
	boolean isDirChecked() {
		// In folder mode the radio button stands for the current directory itself.
		return pickType == 1 ? false : dirRadioButton.isChecked();
	}

	/**
	 * files can be picked in file mode, folders in folder mode
	 * 
	 * @param position
	 */
	boolean isSelectable(int position) {
		// Parsed as (file and mode 1) ? true : (folder and mode 2). Any other pickType is never
		// selectable.
		return !files.get(position).isDirectory() && pickType == 1 ? true : files.get(position).isDirectory() && pickType == 2;
	}

	/**
	 * first checked position, or -1 if none is checked
	 */
	int getCheckedPosition() {
		// Keys must run from 0 to size-1 with no gaps. A missing key would unbox null and throw.
		for (int i = 0; i < checkedMap.size(); i++) {
			if (checkedMap.get(i)) {
				return i;
			}
		}
		return -1;
	}

	void setDirChecked(boolean checked) {
		dirRadioButton.setChecked(checked);
	}

	boolean isDirectoryAt(int position) {
		return files.get(position).isDirectory();
	}

	@Override
	protected void onActivityResult(int request, int result, Intent data) {
		// Only RESULT_OK is passed through, with the child's data, and this picker then closes. A
		// canceled child leaves the picker open.
		if (result == RESULT_OK) {
			setResult(result, data);
			// end current activity
			finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_directorypicker);
		// get initial directory from intent extra if set
		initialDir = getIntent().getStringExtra("com.obtania.extra.directory.DIR");
		// Defaults to file mode when the extra is absent.
		pickType = getIntent().getIntExtra("com.obtania.extra.directory.TYPE", 1);
		// setup title bar text
		switch (pickType) {
			case 1:
				titleText = getString(R.string.view_directorypicker_label_file);
				break;
			case 2:
				titleText = getString(R.string.view_directorypicker_label_forder);
				break;
		}
		// find controls by id
		titleBar = (TitleBar) findViewById(R.id.titlebar);
		listView = (ListView) findViewById(R.id.listview);
		confirmButton = (Button) findViewById(R.id.button_confirm);
		// directory part
		dirLayout = (LinearLayout) findViewById(R.id.directory_dir_layout);
		dirTextView = (TextView) findViewById(R.id.directory_dir);
		dirRadioButton = (RadioButton) findViewById(R.id.directory_dir_radiobutton);
		// directory part end
		// initialize title bar
		titleBar.setButtonVisibilityFlags(50);
		titleBar.setLeftButtonListener(new DirectoryBackListener(this));
		titleBar.setMiddleText(titleText);
		titleBar.setRightButton1(getString(R.string.up), upListener);
		// title bar end
		// initialize confirm button
		confirmButton.setOnClickListener(confirmListener);
		// confirm buton end
		File defaultDir = Environment.getExternalStorageDirectory();
		// use the initial directory, or the parent of the initial file, if given
		if (initialDir != null) {
			// A path that is neither an existing directory nor a file keeps the external storage
			// root.
			File tempFile = new File(initialDir);
			if (tempFile.isDirectory()) {
				defaultDir = tempFile;
			} else if (tempFile.isFile() && tempFile.getParentFile() != null) {
				defaultDir = tempFile.getParentFile();
			}
		}
		currentDir = defaultDir;
		// If the directory is unreadable, only a toast is shown. No adapter or click listeners are
		// installed, so the list stays empty.
		if (currentDir.canRead()) {
			ArrayList<File> fileArray = sortFiles(currentDir.listFiles());
			files = fileArray;
			// initialize array adapter
			for (int i = 0; i < fileArray.size(); i++) {
				// One false entry per row must exist before the adapter binds, since getView
				// unboxes checkedMap.get(position).
				checkedMap.put(i, false);
			}
			// The adapter gets the same list and map instances, so later changes show after
			// notifyDataSetChanged.
			adapter = new DirectoryAdapter(this, fileArray, checkedMap, pickType);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(itemClickListener);
			listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			// directory part
			dirLayout.setOnClickListener(dirLayoutListener);
			dirTextView.setText(currentDir.getPath());
			switch (pickType) {
				case 1:
					dirRadioButton.setVisibility(View.GONE);
					break;
				case 2:
					dirRadioButton.setVisibility(View.VISIBLE);
					// The current directory starts checked in folder mode, so confirming at once
					// picks it.
					dirRadioButton.setChecked(true);
					break;
			}
			// directory part end
			// if initial file specified, select it
			if (pickType == 1 && initialDir != null) {
				// The initial file is selected only in file mode. This runs after setAdapter
				// because selectItem needs the list count and adapter.
				File tempFile = new File(initialDir);
				if (tempFile.isFile()) {
					selectByName(tempFile.getName());
				}
			}
		} else {
			Toast.makeText(this, R.string.forder_unavailable, Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * The directory whose contents are listed. Here it is set once, in onCreate.
	 */
	File currentDir = null;
}
