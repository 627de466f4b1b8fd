/*
 * Shows the device's phone contacts for picking one (type 1, the default) or several. onCreate
 * chooses the provider URI and column names by SDK level, reads the cursor into maps keyed id,
 * name, number and checked, drops repeated numbers, sorts the list and hands it to ContactAdapter.
 * Checked state lives both in the list view and in each map's "checked" entry, and setChecked and
 * setAllChecked update the two together. Numbers from the CONTACT_LIST extra are preselected, and
 * the search, item and button listeners are attached last.
 */
package com.obtania.view;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Contacts;
import android.telephony.PhoneNumberUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obtania.util.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactPicker extends Activity {
	protected Button confirmButton;
	protected Button backButton;
	protected Button selectAllButton;
	protected Button resetButton;
	protected EditText searchBox;
	protected TextView title;
	ContentResolver resolver;
	List<Map<String, Object>> contacts;
	int type;
	protected ListView contactList;
	private ContactAdapter adapter;
	Uri contentUri;
	String numberColumn;
	private String idColumn;
	private String nameColumn;
	private int sdkVersion;
	private TextWatcher searchWatcher = new ContactSearchWatcher(this);

	/**
	 * Compares each default number with every contact through PhoneNumberUtils.compare, so
	 * differently formatted forms of one number can match; in single mode each match clears the
	 * others, leaving the last matching contact checked and scrolled to.
	 */
	private void preselectContacts(List<String> defaultList) {
		if (defaultList == null || defaultList.size() == 0) {
			return;
		}
		// add checked logic for the contat list
		for (int i = 0; i < defaultList.size(); i++) {
			for (int j = 0; j < contacts.size(); j++) {
				if (PhoneNumberUtils.compare(this, (String) contacts.get(j).get("number"),
						defaultList.get(i))) {
					setChecked(j, true);
					if (type == 1) {
						contactList.setSelection(j);
					}
				}
			}
		}
	}

	/**
	 * In single mode this first clears every row, so at most one contact stays checked.
	 */
	protected final void setChecked(int position, boolean checked) {
		if (type == 1) {
			setAllChecked(false);
		}
		contactList.setItemChecked(position, checked);
		contacts.get(position).put("checked", checked);
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * Loops to the list view's row count and indexes contacts at the same positions, so it relies
	 * on that count not exceeding contacts.size().
	 */
	protected final void setAllChecked(boolean checked) {
		long size = contactList.getCount();
		for (int i = 0; i < size; i++) {
			contactList.setItemChecked(i, checked);
			contacts.get(i).put("checked", checked);
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_contactpicker);
		confirmButton = (Button) this.findViewById(R.id.button_confirm);
		backButton = (Button) this.findViewById(R.id.button_back);
		selectAllButton = (Button) this.findViewById(R.id.button_selectall);
		resetButton = (Button) this.findViewById(R.id.button_reset);
		searchBox = (EditText) this.findViewById(R.id.search_contact);
		title = (TextView) this.findViewById(R.id.nav_bar_title);

		resolver = this.getContentResolver();

		// if new sdk,read contacts from Phone class,else read it from People
		// class.
		try {
			// Build.VERSION.SDK is a string; an unparsable value falls back to 8, which takes the
			// reflection branch below.
			sdkVersion = Integer.valueOf(android.os.Build.VERSION.SDK);
		} catch (NumberFormatException e) {
			// If the version can't be parsed, assume 8
			sdkVersion = 8;
		}
		// Determine the contacts content URI and columns at runtime
		if (sdkVersion <= 4) {
			contentUri = Contacts.People.CONTENT_URI;
			idColumn = "_id";
			nameColumn = "name";
			numberColumn = "number";
		} else {
			try {
				Class phoneClass = Class
						.forName("android.provider.ContactsContract$CommonDataKinds$Phone");
				Field contentUriField = phoneClass
						.getField("CONTENT_URI");
				contentUri = (Uri) contentUriField.get(phoneClass);
				
				Field idColumnField = phoneClass
				.getField("_ID");
				idColumn = (String) idColumnField.get(phoneClass);
				
				Field nameColumnField = phoneClass
				.getField("DISPLAY_NAME");
				nameColumn = (String) nameColumnField.get(phoneClass);
				
				Field numberColumnField = phoneClass
				.getField("NUMBER");
				numberColumn = (String) numberColumnField.get(phoneClass);
			} catch (Throwable t) {
				// On any reflection failure the error is only logged, and the URI and column
				// fields are left unassigned.
				Log.e("reflection","Exception when determining CONTENT_URI",t);
			}
		}
		
		// The cursor is ordered by the name column ascending; the list is sorted again below with
		// ContactNameComparator.
		Cursor cursor = resolver.query(contentUri, null, null, null,
				nameColumn + " asc");
		contacts = new ArrayList<Map<String, Object>>();
		// read contact info one by one
		List<String> addedContacts = new ArrayList<String>();
		if (cursor != null) {
			int idIndex = cursor.getColumnIndex(idColumn);
			int numIndex = cursor.getColumnIndex(numberColumn);
			int nameIndex = cursor.getColumnIndex(nameColumn);
			for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
				// Filter out duplicates
				if (!addedContacts.contains(cursor.getString(numIndex))) {
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("id", cursor.getString(idIndex));
					map.put("name", cursor.getString(nameIndex));
					map.put("number", cursor.getString(numIndex));
					map.put("checked", false);
					contacts.add(map);
					addedContacts.add(cursor.getString(numIndex));
				}
			}
			cursor.close();
		}

		Collections.sort(contacts, new ContactNameComparator(this));
		// The type is read after the list is built but before the adapter, which receives it.
		type = this.getIntent().getIntExtra(
				"com.obtania.extra.contact.TYPE", 1);

		contactList = (ListView) this.findViewById(R.id.contact_list);
		adapter = new ContactAdapter(this, contacts, this.type);
		contactList.setAdapter(adapter);
		contactList.setItemsCanFocus(false);
		// Single mode hides the select-all and reset buttons, sets the title and uses single
		// choice; other types allow multiple choice.
		if (this.type == 1) {
			this.selectAllButton.setVisibility(View.INVISIBLE);
			resetButton.setVisibility(View.GONE);
			title.setText(this.getString(R.string.view_contactpicker_label));
			contactList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		} else {
			contactList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		}

		// Preset checkbox
		List<String> defaultList = this.getIntent().getStringArrayListExtra(
				"com.obtania.extra.contact.CONTACT_LIST");
		if (defaultList != null && defaultList.size() != 0) {
			this.preselectContacts(defaultList);
		}

		// Set listeners
		searchBox.addTextChangedListener(searchWatcher);
		contactList.setOnItemClickListener(new ContactItemClickListener(this));
		confirmButton.setOnClickListener(new ContactDoneClickListener(this));
		backButton.setOnClickListener(new ContactCancelClickListener(this));
		selectAllButton.setOnClickListener(new SelectAllClickListener(this));
		resetButton.setOnClickListener(new DeselectAllClickListener(this));
	}

}
