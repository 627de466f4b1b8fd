package com.obtania.view;

import android.app.Activity;
import android.content.ContentUris;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import com.obtania.util.R;
import com.obtania.widget.TitleBar;

/**
 * Media Picker <BR/><BR/>
 * -
 * Compile-in the media picker into your program and call it by startActivityForResult() <BR/>
 * -
 * <BR/><BR/>
 * 功能 ：<BR/>
 * 使用多媒体选择组件 <BR/>
 * -
 * 用法 ：<BR/>
 * 程序中包含多媒体选择组件，并使用startActivityForResult调用此组件 <BR/>
 * -
 */

public class MediaPicker extends Activity {
	private TitleBar titleBar = null;
	ListView listView = null;
	private Button confirmButton = null;
	private String titleText = null;
	/**
	 * 1 is external audio, 2 is external video and 3 is internal audio. Any other value leaves
	 * contentUri and displayColumn null.
	 */
	int mediaType = 1;

	// data related
	String selectedUri = null;
	private String displayColumn = null;
	/**
	 * Base URI; a row's item id is appended to it to form the picked media URI.
	 */
	Uri contentUri = null;

	// media player related
	MediaPlayer player = null;

	// listeners
	View.OnClickListener auditionListener = new MediaAuditionListener(this);
	AdapterView.OnItemClickListener itemClickListener = new MediaItemClickListener(this);
	View.OnClickListener confirmListener = new MediaConfirmListener(this);

	/**
	 * Stops playback but keeps the player. The audition listener resets it before the next play.
	 */
	final void stopPlayback() {
		// stop currently played music
		if (player != null && player.isPlaying()) {
			player.stop();
		}
	}

	private void selectInitialItem() {
		// A null or empty URI means there is nothing to preselect.
		if (selectedUri != null && !selectedUri.equals("")) {
			// parseId reads the trailing numeric segment. That id is compared with the cursor's
			// _id item ids, and only the first match is checked.
			int mediaId = (int) ContentUris.parseId(Uri.parse(selectedUri));
			for (int i = 0; i < listView.getCount(); i++) {
				if (mediaId == listView.getItemIdAtPosition(i)) {
					listView.setItemChecked(i, true);
					listView.setSelection(i);
					return;
				}
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_mediapicker);
		// get media type from intent extra if set
		mediaType = getIntent().getIntExtra("com.obtania.extra.media.TYPE", 1);
		// get selected uri from intent extra if set
		selectedUri = getIntent().getStringExtra("com.obtania.extra.contact.URI");
		// find controls by id
		titleBar = (TitleBar) findViewById(R.id.titlebar);
		listView = (ListView) findViewById(R.id.listview);
		confirmButton = (Button) findViewById(R.id.button_confirm);
		// setup title bar text and content source uri
		switch (mediaType) {
			case 1:
				titleText = getString(R.string.view_mediapicker_label_music);
				contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
				displayColumn = MediaStore.Audio.Media.TITLE;
				break;
			case 2:
				titleText = getString(R.string.view_mediapicker_label_video);
				contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
				displayColumn = MediaStore.Video.Media.DISPLAY_NAME;
				break;
			case 3:
				titleText = getString(R.string.view_mediapicker_label_music);
				contentUri = MediaStore.Audio.Media.INTERNAL_CONTENT_URI;
				displayColumn = MediaStore.Audio.Media.TITLE;
				break;
		}
		// initialize title bar
		titleBar.setButtonVisibilityFlags(82);
		titleBar.setLeftButtonListener(new MediaBackListener(this));
		titleBar.setMiddleText(titleText);
		titleBar.setRightButton2(getString(R.string.ok), confirmListener);
		titleBar.setRightButton1(getString(R.string.view_mediapicker_audition), auditionListener);
		// audition button only for audio
		if (mediaType != 2) {
			// Audio types (1 and 3) show the audition button. Type 2 leaves it as the title bar
			// has it.
			titleBar.setRightButton1Visibility(View.VISIBLE);
		}
		// title bar end

		Cursor cursor = this.getContentResolver().query(contentUri, null, null, null, null);
		// SimpleCursorAdapter needs an _id column. The null projection includes it, and it
		// supplies the item ids used for selection and the result URI.
		SimpleCursorAdapter adapter = new SimpleCursorAdapter(this, android.R.layout.simple_list_item_single_choice, cursor, new String[] { displayColumn },
				new int[] { android.R.id.text1 });
		listView.setAdapter(adapter);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		listView.setOnItemClickListener(itemClickListener);
		// initialize confirm button
		confirmButton.setOnClickListener(confirmListener);
		// if uri was selected before, check it
		selectInitialItem();
	}

	@Override
	protected void onDestroy() {
		// Stops if playing, releases in either case and clears the field. Exceptions are swallowed
		// so super.onDestroy always runs.
		try {
			// release media player
			if (player != null && player.isPlaying()) {
				player.stop();
				player.release();
				player = null;
			} else if (player != null) {
				player.release();
				player = null;
			}
			// The adapter closes the list's cursor when it lets it go.
			((SimpleCursorAdapter) listView.getAdapter()).changeCursor(null);
		} catch (Exception e) {
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// Stops playback whenever the picker leaves the foreground.
		super.onPause();
		// if other activity start,stop music playback
		stopPlayback();
	}
}
