/*
 * Builds the settings screen for media tasks. A type choice selects the source: a ringtone URI, a
 * contact-style URI from the media picker, or a directory path. Other rows cover volume, repeat,
 * delay, priority, vibrate, loop, silent and a note. addViews restores the state from a positional
 * list parameter plus the source held in the secondary parameter. Small listener classes write
 * each change back into the package-visible fields, and picker results come back through
 * onActivityResult. validateAndSave requires a source for the chosen type, then writes the list in
 * the same order that addViews reads it.
 */
package com.obtania.task.view.settings;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.obtania.timedo.R;
import com.obtania.util.AudioUtils;
import com.obtania.util.NumberParser;
import com.obtania.timedo.util.SafeReporter;
import com.obtania.widget.BooleanCallback;
import com.obtania.widget.BooleanItem;
import com.obtania.widget.ChoiceItem;
import com.obtania.widget.Divider;
import com.obtania.widget.IntCallback;
import com.obtania.widget.TwoLineItem;
import com.obtania.widget.VolumeItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 提供铃声、语音等媒体类型任务的参数设置界面
 */
public final class MediaTaskView extends SettingItem {

	private BooleanCallback repeatToggleListener = new RepeatToggleListener(
			this);
	private BooleanCallback vibrateListener = new VibrateToggleListener(this);
	private ChoiceItem typeSelector;
	View.OnClickListener pickerClickListener = new TypePickerClickListener(
			this);
	private TwoLineItem sourceItem;
	private VolumeItem volumeItem;
	private ChoiceItem volumeSelector;
	private ChoiceItem repeatCountSelector;
	private ChoiceItem delaySelector;
	private BooleanItem vibrateItem;
	private BooleanItem silentItem;
	private BooleanItem repeatItem;
	private ChoiceItem prioritySelector;
	private IntCallback volumeListener = new VolumeListener(this);
	private IntCallback repeatListener = new RepeatListener(this);
	private IntCallback delayListener = new DelayListener(this);
	private BooleanCallback silentListener = new SilentToggleListener(this);
	private View.OnClickListener noteClickListener = new NoteClickListener(this);
	private IntCallback priorityListener = new PriorityListener(this);
	TwoLineItem noteItem;
	/**
	 * Source type: 0 ringtone, 1 media-picker URI, 2 directory. It picks which of ringtoneUri,
	 * contactUri or directoryPath is shown and saved.
	 */
	int type;
	Uri ringtoneUri;
	String contactUri;
	String directoryPath;
	/**
	 * Progress of the volume slider, saved as the second list entry. It defaults to the maximum
	 * music-stream volume.
	 */
	private int volumeValue;
	/**
	 * Index into the alarm-volume choice array, saved third. It is distinct from volumeValue and
	 * left at 0 unless restored.
	 */
	int volume;
	int repeat;
	int delay;
	int repeatCount;
	int vibrate;
	int silent;
	int priority;
	String note;

	/**
	 * Returns the display name of the first row at the URI. It returns null when the URI, the
	 * cursor or the rows are missing, and it returns an empty string when rows exist but neither
	 * name column does.
	 */
	private String queryDisplayName(Uri uri) {
		String str = null;
		if (uri != null) {
			Cursor cursor = activity.getContentResolver().query(uri, null,
					null, null, null);
			if (cursor != null) {
				int columnIndex = cursor
						.getColumnIndex("_display_name");
				// Falls back to the title column and reports the missing display-name column; the
				// reported index can still be -1.
				if (columnIndex == -1) {
					columnIndex = cursor.getColumnIndex("title");
					SafeReporter.report(activity, "No column "
							+ "MediaStore.Audio.AudioColumns.DISPLAY_NAME "
							+ "change to "
							+ "MediaStore.Audio.AudioColumns.TITLE "
							+ "and the final columIndex is " + columnIndex);
				}

				if (cursor.getCount() != 0 && columnIndex != -1) {
					cursor.moveToFirst();
					str = cursor.getString(columnIndex);
				} else if (cursor.getCount() != 0 && columnIndex == -1) {
					str = "";
				}

				cursor.close();
			}
		}
		return str;
	}

	void refreshSummary() {
		sourceItem.setFirstLine(activity.getString(R.string.task_source));
		String name;
		// Type values outside 0 to 2 leave the second line unchanged.
		switch (type) {
		case 0:
			if (ringtoneUri == null) {
				sourceItem.setSecondLine(null);
			} else {
				name = queryDisplayName(ringtoneUri);
				// If the name lookup finds nothing, the raw URI text is shown instead.
				if (name == null) {
					name = ringtoneUri.toString();
				}
				sourceItem.setSecondLine(name);
			}
			break;
		case 1:
			if (contactUri != null) {
				String contactName = queryDisplayName(Uri.parse(contactUri));
				if (contactName == null) {
					contactName = contactUri.toString();
				}
				sourceItem.setSecondLine(contactName);
			} else {
				sourceItem.setSecondLine(null);
			}
			break;
		case 2:
			// The directory type replaces the first-line label set above with the path label.
			sourceItem.setFirstLine(activity
					.getString(R.string.task_media_path));
			sourceItem.setSecondLine(directoryPath);
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled picks and empty results leave the current source unchanged.
		if (data == null || resultCode != Activity.RESULT_OK) {
			return;
		}
		// Codes 1, 2 and 3 match the requests that TypePickerClickListener sends for ringtone,
		// media and directory.
		if (requestCode == 3) {
			directoryPath = data
					.getStringExtra("com.obtania.extra.directory.DIR");
		} else if (requestCode == 2) {
			contactUri = data
					.getStringExtra("com.obtania.extra.contact.URI");
		} else if (requestCode == 1) {
			ringtoneUri = data
					.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
		}
		refreshSummary();
	}

	public MediaTaskView(Activity parent) {
		super(parent);
		// default value
		type = 0;
		// The constructor sets only the defaults. The first-entry values for the choice rows are
		// stored as indexes, while volumeValue is an absolute slider level.
		volumeValue = AudioUtils.getMaxVolume(activity,
				AudioManager.STREAM_MUSIC);
		repeatCount = 1;
		delay = 0;
		vibrate = 1;
		silent = 0;
		repeat = 1;
		priority = 1;
	}

	@Override
	public void addViews(LinearLayout layout) {
		super.addViews(layout);

		// Restoring needs both the list and a non-empty secondary parameter. The list must then
		// hold at least eight entries, because entries 0 to 7 are read without a size check.
		if (null != paramList && paramList.size() != 0) {
			if (null != secondaryParam && secondaryParam.length() != 0) {
				type = NumberParser.parseInt(paramList.get(0));
				volumeValue = NumberParser.parseInt(paramList.get(1));
				volume = NumberParser.parseInt(paramList.get(2));
				repeatCount = NumberParser.parseInt(paramList.get(3));
				delay = NumberParser.parseInt(paramList.get(4));
				vibrate = NumberParser.parseInt(paramList.get(5));
				silent = NumberParser.parseInt(paramList.get(6));
				repeat = NumberParser.parseInt(paramList.get(7));

				// Priority and note are optional trailing entries. A nine-entry list, saved with
				// no note, restores the priority only, and ten entries also restore the note.
				if (paramList.size() >= 9) {
					// An entry that does not parse keeps the default priority of 1.
					priority = NumberParser.parseIntOrDefault(paramList.get(8), priority);
				}

				if (paramList.size() >= 10) {
					note = paramList.get(9);
				}

				// The secondary parameter holds the one source that matches the type, so only that
				// field is filled.
				switch (type) {
				case 0:
					ringtoneUri = Uri.parse(secondaryParam);
					break;
				case 1:
					contactUri = secondaryParam;
					break;
				case 2:
					directoryPath = secondaryParam;
					break;
				}
			}
		}
		// add elements to view
		typeSelector = new ChoiceItem(activity, R.array.setting_media_select,
				type, typeListener);

		sourceItem = new TwoLineItem(activity);
		sourceItem.setOnClickListener(pickerClickListener);

		volumeItem = new VolumeItem(activity);

		volumeSelector = new ChoiceItem(activity, R.array.setting_alarm_volume,
				volume, volumeListener);

		repeatCountSelector = new ChoiceItem(activity,
				R.array.setting_media_repeat, repeatCount, repeatListener);

		delaySelector = new ChoiceItem(activity, R.array.setting_media_delay,
				delay, delayListener);

		vibrateItem = new BooleanItem(activity, vibrateListener);

		silentItem = new BooleanItem(activity, silentListener);

		repeatItem = new BooleanItem(activity, repeatToggleListener);

		noteItem = new TwoLineItem(activity, noteClickListener);

		prioritySelector = new ChoiceItem(activity,
				R.array.setting_media_priority, priority, priorityListener);

		layout.addView(typeSelector);
		layout.addView(new Divider(activity));
		layout.addView(sourceItem);
		layout.addView(new Divider(activity));
		layout.addView(volumeItem);
		layout.addView(new Divider(activity));
		layout.addView(noteItem);
		layout.addView(new Divider(activity));
		layout.addView(volumeSelector);
		layout.addView(new Divider(activity));
		layout.addView(repeatCountSelector);
		layout.addView(new Divider(activity));
		layout.addView(delaySelector);
		layout.addView(new Divider(activity));
		layout.addView(prioritySelector);
		layout.addView(new Divider(activity));
		layout.addView(vibrateItem);
		layout.addView(new Divider(activity));
		layout.addView(repeatItem);
		layout.addView(new Divider(activity));
		layout.addView(silentItem);
		layout.addView(new Divider(activity));

		// add help info
		typeSelector.setTitle(activity.getString(R.string.task_media_type));

		refreshSummary();

		// The slider range is set from the current music-stream maximum first, and the saved
		// progress is then applied, which overrides the live volume.
		volumeItem.setMaxAndProgress(AudioUtils.getMaxVolume(activity,
				AudioManager.STREAM_MUSIC), AudioUtils.getVolume(activity,
				AudioManager.STREAM_MUSIC));

		volumeSelector.setTitle(activity.getString(R.string.task_volume));

		repeatCountSelector.setTitle(activity.getString(R.string.task_repeat));

		delaySelector.setTitle(activity.getString(R.string.task_delay));

		vibrateItem.setText(activity.getString(R.string.task_vibration));

		silentItem.setText(activity.getString(R.string.task_silent));

		repeatItem.setText(activity.getString(R.string.task_loop));

		noteItem.setFirstLine(activity.getString(R.string.task_note));

		prioritySelector.setTitle(activity.getString(R.string.task_priority));

		volumeItem.setProgress(volumeValue);
		// The stored ints map to checkbox state; any non-zero value counts as checked.
		vibrateItem.setChecked(vibrate == 0 ? false : true);
		silentItem.setChecked(silent == 0 ? false : true);
		repeatItem.setChecked(repeat == 0 ? false : true);
		noteItem.setSecondLine(note);
	}

	IntCallback typeListener = new TypeListener(this);

	@Override
	public boolean validateAndSave() {
		if (!super.validateAndSave()) {
			return false;
		}
		// Each known type needs its own source. A missing source shows a toast and returns false
		// before anything is saved.
		switch (type) {
		case 0:
			if (ringtoneUri != null) {
				saveSecondaryParameter(ringtoneUri.toString());
			} else {
				Toast.makeText(activity, R.string.msg_please_select_media,
						Toast.LENGTH_SHORT).show();
				return false;
			}
			break;
		case 1:
			if (contactUri != null && contactUri.length() != 0) {
				saveSecondaryParameter(contactUri);
			} else {
				Toast.makeText(activity, R.string.msg_please_select_media,
						Toast.LENGTH_SHORT).show();
				return false;
			}
			break;
		case 2:
			if (directoryPath != null && directoryPath.length() != 0) {
				saveSecondaryParameter(directoryPath);
			} else {
				Toast.makeText(activity, R.string.msg_please_select_directory,
						Toast.LENGTH_SHORT).show();
				return false;
			}
			break;
		// Other type values skip the source check and save no secondary parameter.
		default:
		}

		// The slider is read only here, since no listener tracks it.
		volumeValue = volumeItem.getProgress();

		List<String> parameters = new ArrayList<String>();
		parameters.add(type + "");
		parameters.add(volumeValue + "");
		parameters.add(volume + "");
		parameters.add(repeatCount + "");
		parameters.add(delay + "");
		parameters.add(vibrate + "");
		parameters.add(silent + "");
		parameters.add(repeat + "");
		parameters.add(priority + "");
		// The note is appended only when it is non-empty, giving nine entries without a note and
		// ten with one. This matches the size checks in addViews.
		if (note != null && !note.equals("")) {
			parameters.add(note + "");
		}

		saveListParameter(parameters);
		return true;
	}
}
