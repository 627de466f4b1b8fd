/*
 * Edits an SMS step, whose receiver numbers and message text are kept in numbers and text, shown
 * on two rows and saved together. addViews loads both from paramList and secondaryParam and builds
 * the rows. It must run before showReceivers, showText or onActivityResult, since those write to
 * the rows. A picker reply or SmsTextCallback replaces a field and redraws its row, and
 * validateAndSave saves only when both fields are non-empty.
 */
package com.obtania.task.view.settings;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.obtania.timedo.R;
import com.obtania.timedo.util.ContactNameResolver;
import com.obtania.widget.Divider;
import com.obtania.widget.TwoLineItem;

import java.util.ArrayList;

/**
 * SMS setting: the receivers' numbers, picked in the contact picker, are the parameters and the
 * message text is the secondary parameter, as SendSmsEvent reads them.
 */
public final class ContactListSettingView extends SettingItem {
	/**
	 * Also read by SmsReceiverClickListener, which preselects these numbers in the picker; it
	 * stays null until a list is loaded or picked.
	 */
	ArrayList<String> numbers;
	String text;
	private TwoLineItem receiverItem;
	private TwoLineItem textItem;

	View.OnClickListener receiverClickListener = new SmsReceiverClickListener(this);
	View.OnClickListener textClickListener = new SmsTextClickListener(this);

	public ContactListSettingView(Activity activity) {
		super(activity);
	}

	/**
	 * One receiver a line, as "display name<number>", or "<number>" when no contact has it.
	 */
	void showReceivers() {
		String lines = "";
		if (numbers != null) {
			for (String number : numbers) {
				String name = ContactNameResolver.lookupContactName(activity, number);
				// Example: numbers ["123", "456"] with only the first found as "name" gives
				// "name<123>\n<456>"; the newline goes only between entries.
				lines += (lines.length() == 0 ? "" : "\n") + (name == null ? "" : name) + "<" + number + ">";
			}
		}
		receiverItem.setSecondLine(lines);
	}

	void showText() {
		textItem.setSecondLine(text);
	}

	/**
	 * The contact picker's reply to SmsReceiverClickListener replaces the receivers.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1 is the one SmsReceiverClickListener sends, and resultCode is not checked,
		// so any reply that carries data replaces the list.
		if (data == null || requestCode != 1) {
			return;
		}
		// getStringArrayListExtra gives null when the extra is absent, which empties the receiver
		// row and makes validateAndSave refuse.
		numbers = data.getStringArrayListExtra("com.obtania.extra.contact.CONTACT_LIST");
		showReceivers();
	}

	@Override
	public void addViews(LinearLayout layout) {
		super.addViews(layout);

		numbers = paramList;
		text = secondaryParam;

		receiverItem = new TwoLineItem(activity, receiverClickListener);
		textItem = new TwoLineItem(activity, textClickListener);
		layout.addView(receiverItem);
		layout.addView(new Divider(activity));
		layout.addView(textItem);
		layout.addView(new Divider(activity));

		receiverItem.setFirstLine(activity.getString(R.string.sms_receiver));
		textItem.setFirstLine(activity.getString(R.string.sms_content));
		showReceivers();
		showText();
	}

	@Override
	public boolean validateAndSave() {
		if (!super.validateAndSave()) {
			return false;
		}
		// Each refusal shows a toast and returns false without saving, and both fields keep their
		// values.
		if (numbers == null || numbers.size() == 0) {
			Toast.makeText(activity, R.string.parameters_sms_no_receiver_toast, Toast.LENGTH_SHORT).show();
			return false;
		}
		if (text == null || text.length() == 0) {
			Toast.makeText(activity, R.string.parameters_sms_no_content_toast, Toast.LENGTH_SHORT).show();
			return false;
		}
		saveParameters(numbers, text);
		return true;
	}
}
