/*
 * Lets the user configure a contact step made of a mode choice, an address, a message string and
 * one value for the chosen mode. addViews reads the saved parameters into the package-private
 * fields, builds the rows and fills their text and visibility. The listener classes in this
 * package write back into those fields and call the update methods. onActivityResult puts the
 * picker's first result into the open address dialog, and validateAndSave checks the address and
 * message before storing them.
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

import java.util.ArrayList;
import java.util.List;

/**
 * A settings view for a contact and a message
 */
public final class ContactSettingView extends SettingItem {
	private ChoiceItem modeView;
	private TwoLineItem addressRow;
	private TwoLineItem messageRow;
	/**
	 * Only one of fixedRow and delayRow is visible at a time, chosen by mode in updateVisibility;
	 * both report to statusListener.
	 */
	private ChoiceItem fixedRow;
	private ChoiceItem delayRow;
	
	/**
	 * 0 selects the fixed row and any other value the delayed one; saved as the first list
	 * parameter.
	 */
	int mode=0;
	/**
	 * Only the value for the current mode is written by validateAndSave, so after a reload the
	 * other value keeps its default 0.
	 */
	int fixedValue=0;
	int delayValue=0;
	
	/**
	 * Saved as the third list parameter; it must be non-empty to save.
	 */
	String contact;
	/**
	 * Kept in the secondary parameter rather than the list; it must be non-empty to save.
	 */
	String message;
	
	/**
	 * Replaced each time ShowModeDialogListener opens the address dialog and null until then;
	 * PickContactListener and onActivityResult both read it.
	 */
	InputDialog contactDialog;
	
	IntCallback modeListener=new ContactSettingModeListener(this);
	
	View.OnClickListener addressClickListener=new ShowModeDialogListener(this);
	
	/**
	 * Passed to the address dialog as its extra button; it starts the picker with request code 1,
	 * the only code onActivityResult accepts.
	 */
	View.OnClickListener pickClickListener=new PickContactListener(this);

	
	View.OnClickListener messageClickListener=new TextEditClickListener(this);
	
	IntCallback statusListener=new PickerCallback(this);
	
	public ContactSettingView(Activity activity) {
		super(activity);
	}

	/**
	 * The contact is shown on addressRow as "display name<contact>". Each part is left out when null.
	 */
	void updateContactText () {
		// With contact "5551234" and a resolved name "Home", the text is "Home<5551234>"; with no
		// resolved name it is "<5551234>".
		String text="";
		
		String displayName=ContactNameResolver.lookupContactName(activity, contact);
		if (displayName!=null) {
			text+=displayName;
		}
		
		if (contact!=null) {
			text+="<"+contact+">";
		}
		
		addressRow.setSecondLine(text);
	}
	
	/**
	 * The message is shown on messageRow.
	 */
	void updateMessageText() {
		messageRow.setSecondLine(message);
	}
	
	/**
	 * Mode 0 shows fixedRow and hides delayRow, and any other mode does the reverse. addressRow's
	 * title follows the mode.
	 */
	void updateVisibility() {
		if (mode==0) {
			delayRow.setVisibility(View.GONE);
			fixedRow.setVisibility(View.VISIBLE);
			addressRow.setFirstLine(activity.getString(R.string.contact_fixed));
		}else {
			delayRow.setVisibility(View.VISIBLE);
			fixedRow.setVisibility(View.GONE);
			addressRow.setFirstLine(activity.getString(R.string.contact_delayed));
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled results and other request codes are ignored.
		if (data!=null && resultCode==Activity.RESULT_OK && requestCode==1) {
			@SuppressWarnings("unchecked")
			List<String> names=data.getStringArrayListExtra("com.obtania.extra.contact.CONTACT_LIST");
			// Only the first picked entry is used, and it goes into the open dialog's input, not
			// into contact directly.
			if (contactDialog!=null && names!=null && names.size()!=0) {
				contactDialog.setInputText(names.get(0));
			}
		}
	}

	
	@Override
	public void addViews(LinearLayout linearLayout) {
		// The parent call comes first; paramList and secondaryParam, read below, are inherited
		// fields.
		super.addViews(linearLayout);
		
		// The message travels as the secondary parameter. An empty value keeps it null.
		if (secondaryParam!=null && secondaryParam.length()!=0) {
			message=secondaryParam;
		}
		
		// Fewer than three parameters leave mode, values and contact at their defaults;
		// ["1","2","5551234"] gives mode 1, delayValue 2 and contact "5551234", with fixedValue
		// left at 0.
		if (paramList!=null && paramList.size()>=3) {
			mode=NumberParser.parseInt(paramList.get(0), mode);
			// The second parameter goes to whichever row the mode selects, matching how
			// validateAndSave writes it.
			if (mode==0) {
				fixedValue=NumberParser.parseInt(paramList.get(1), fixedValue);
			}else {
				delayValue=NumberParser.parseInt(paramList.get(1), delayValue);
			}
			contact=paramList.get(2);
		}
		
		// The rows exist only from here on, so the update methods and listeners that touch them
		// must not run before addViews.
		modeView=new ChoiceItem(activity, R.array.contact_mode, mode, modeListener);
		addressRow=new TwoLineItem(activity, addressClickListener);
		messageRow=new TwoLineItem(activity, messageClickListener);
		fixedRow=new ChoiceItem(activity, R.array.contact_fixed_array, fixedValue, statusListener);
		delayRow=new ChoiceItem(activity, R.array.contact_delay_array, delayValue, statusListener);
		
		linearLayout.addView(modeView);
		linearLayout.addView(new Divider(activity));
		linearLayout.addView(addressRow);
		linearLayout.addView(new Divider(activity));
		linearLayout.addView(messageRow);
		linearLayout.addView(new Divider(activity));
		// fixedRow and delayRow share one slot and one divider, because updateVisibility hides one
		// of them.
		linearLayout.addView(fixedRow);
		linearLayout.addView(delayRow);
		linearLayout.addView(new Divider(activity));
		
		modeView.setTitle(activity.getString(R.string.contact_select_mode));
		// Placeholder title; updateVisibility below replaces it to match the mode.
		addressRow.setFirstLine(activity.getString(R.string.contact_delayed));
		messageRow.setFirstLine(activity.getString(R.string.number));
		fixedRow.setTitle(activity.getString(R.string.contact_set_mode));
		delayRow.setTitle(activity.getString(R.string.contact_set_mode));
		// These updates must follow row creation; updateVisibility also sets the final address
		// title.
		updateContactText();
		updateMessageText();
		updateVisibility();
	}

	@Override
	public boolean validateAndSave() {
		// If the parent check fails, nothing here runs and nothing is saved.
		if (super.validateAndSave()) {
			// Checks stop at the first failure with a single toast, so an empty contact hides a
			// missing message.
			if (contact==null || contact.equals("")) {
				Toast.makeText(activity, R.string.empty_contact, Toast.LENGTH_SHORT).show();
				return false;
			}
			
			if (message==null || message.equals("")) {
				Toast.makeText(activity, R.string.empty_contact_number, Toast.LENGTH_SHORT).show();
				return false;
			}
			
			List<String> parameters=new ArrayList<String>();
			parameters.add(mode+"");
			// Mode 0 with fixedValue 3 and contact "5551234" saves ["0","3","5551234"].
			final int status=mode==0 ? fixedValue : delayValue;
			parameters.add(status+"");
			parameters.add(contact+"");
			
			// The message goes in the secondary parameter so addViews can read it back.
			saveParameters(parameters, message);
			return true;
		}else {
			return false;
		}
	}
}
