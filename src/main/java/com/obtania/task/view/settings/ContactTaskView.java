/*
 * Builds the settings rows for call and message tasks: a contact row that opens an input dialog
 * and a choice row for the call count. addViews restores the contact from the first list parameter
 * and the count from the secondary parameter, then draws both rows. The helper listeners write
 * back into the package-visible fields contact, count and contactDialog. validateAndSave writes
 * the values back in the same two slots that addViews reads.
 */
package com.obtania.task.view.settings;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.obtania.timedo.R;
import com.obtania.timedo.util.ContactNameResolver;
import com.obtania.util.NumberParser;
import com.obtania.widget.ChoiceItem;
import com.obtania.widget.Divider;
import com.obtania.widget.InputDialog;
import com.obtania.widget.IntCallback;
import com.obtania.widget.TwoLineItem;

import java.util.List;

/**
 * 提供发短信、打电话任务的参数设置项
 */
public final class ContactTaskView extends SettingItem {

	private ChoiceItem countSelector;
	private TwoLineItem contactItem;
	InputDialog contactDialog;
	String contact;
	int count;

	public ContactTaskView(Activity parent) {
		super(parent);
		count = 0;
	}

	/**
	 * The second line joins the looked-up name and the number in angle brackets; for example, name
	 * N and number 5550100 give "N<5550100>". A contact with no name match shows only "<5550100>",
	 * and a null contact shows only the name, or an empty line.
	 */
	void showContact(String contact) {
		contactItem.setFirstLine(activity
				.getString(R.string.task_contact));
		String contactName = ContactNameResolver.lookupContactName(activity,
				contact);
		String title = "";
		if (contactName != null) {
			title = title + contactName;
		}
		if (contact != null) {
			title = title + "<" + contact + ">";
		}
		contactItem.setSecondLine(title);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The request and result codes are not checked; any result that carries data is read.
		if (data == null) {
			return;
		}
		List<String> contacts = data.getStringArrayListExtra(
                "com.obtania.extra.contact.CONTACT_LIST");
		// Only the first picked contact is used. It goes into the open dialog's text rather than
		// straight into contact, so the user still confirms it there.
		if (contactDialog != null && contacts != null
				&& contacts.size() != 0) {
			contactDialog.setInputText(contacts.get(0));
		}
	}

	@Override
	public void addViews(LinearLayout layout) {
		super.addViews(layout);

		// An empty list clears the contact, so an unset task fails validation until a number is
		// entered.
		if (paramList != null && paramList.size() != 0) {
			contact = paramList.get(0);
		} else {
			contact = null;
		}

		// Without a stored count, the 0 from the constructor selects the first entry of the
		// call-count choices.
		if (secondaryParam != null && secondaryParam.length() != 0) {
			count = NumberParser.parseInt(secondaryParam);
		}

		contactItem = new TwoLineItem(activity);
		contactItem.setOnClickListener(dialogClickListener);
		countSelector = new ChoiceItem(activity,
                R.array.setting_call_count, count, countListener);
		layout.addView(contactItem);
		layout.addView(new Divider(activity));
		layout.addView(countSelector);
		layout.addView(new Divider(activity));

		showContact(contact);
		countSelector.setTitle(activity.getString(R.string.task_call_count));
	}

	IntCallback countListener = new ContactCountListener(this);
	View.OnClickListener dialogClickListener = new ContactDialogClickListener(this);
	View.OnClickListener pickContactListener = new ContactPickClickListener(this);

	@Override
	public boolean validateAndSave() {
		if (!super.validateAndSave()) {
			return false;
		}

		// Null and empty are rejected alike. The toast asks for input and nothing is saved.
		if (contact == null || contact.length() == 0) {
			Toast.makeText(activity, R.string.msg_please_input_contact,
					Toast.LENGTH_SHORT).show();
			return false;
		}

		saveStringParameter(contact);
		saveSecondaryParameter(Integer.toString(count));
		return true;
	}
}
