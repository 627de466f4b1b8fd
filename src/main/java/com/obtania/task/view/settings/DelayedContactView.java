/*
 * Lets the user configure a delayed contact step made of a mode, a contact, a delay in seconds and
 * an enabled switch. addViews loads the saved parameters, builds the rows and fills their text.
 * The listener classes in this package write back into the package-private fields and refresh the
 * rows. Mode 0 hides the contact row and its divider. validateAndSave asks for a contact only in a
 * non-zero mode, then stores mode, delay and enabled flag as a list and the contact as the
 * secondary parameter.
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
import com.obtania.widget.BooleanCallback;
import com.obtania.widget.BooleanItem;
import com.obtania.widget.ChoiceItem;
import com.obtania.widget.Divider;
import com.obtania.widget.InputDialog;
import com.obtania.widget.IntCallback;
import com.obtania.widget.TwoLineItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A view for delayed contact settings
 */
public final class DelayedContactView extends SettingItem {
	private ChoiceItem modeItem;
	/**
	 * Package-private together with contactDivider so DelayedContactModeListener can show both
	 * again after hideExtras has hidden them.
	 */
	TwoLineItem contactItem;
	Divider contactDivider;
	private TwoLineItem delayItem;
	private BooleanItem enabledItem;
	
	int mode=0;
	/**
	 * Keeps 30 when nothing is saved; updateDelayText shows it followed by the units string.
	 */
	int delaySeconds=30;
	/**
	 * Stored as 1 or 0 in the third list parameter.
	 */
	boolean enabled=true;
	
	String contact;
	
	/**
	 * Set when ShowNameDialogListener opens the dialog and null until the contact row is first
	 * clicked; onActivityResult fills it.
	 */
	InputDialog contactDialog;
	
	IntCallback modeListener=new DelayedContactModeListener(this);

			
	View.OnClickListener nameClickListener=new ShowNameDialogListener(this);
	
	View.OnClickListener delayClickListener=new ShowDelayDialogListener(this);
	
	View.OnClickListener pickClickListener=new PickDelayedContactListener(this);
	
	BooleanCallback enabledListener=new EnabledToggleListener(this);
	
	public DelayedContactView(Activity activity) {
		super(activity);
	}

	void hideExtras() {
		contactItem.setVisibility(View.GONE);
		contactDivider.setVisibility(View.GONE);
	}
	
	void updateDelayText() {
		// The number and the units string are joined with no separator.
		String text=delaySeconds+activity.getString(R.string.delay_units);
		delayItem.setSecondLine(text);
	}
	
	/**
	 * Shows the resolved name and then the contact in angle brackets, leaving out each part that
	 * is null.
	 */
	void updateContactText () {
		String text="";
		
		String displayName=ContactNameResolver.lookupContactName(activity, contact);
		if (displayName!=null) {
			text+=displayName;
		}
		
		if (contact!=null) {
			text+="<"+contact+">";
		}
		
		contactItem.setSecondLine(text);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Handles only a successful result for request code 1 and copies the first returned entry
		// into the open dialog's input.
		if (data!=null && resultCode==Activity.RESULT_OK && requestCode==1) {
			@SuppressWarnings("unchecked")
			List<String> names=data.getStringArrayListExtra("com.obtania.extra.contact.CONTACT_LIST");
			if (contactDialog!=null && names!=null && names.size()!=0) {
				contactDialog.setInputText(names.get(0));
			}
		}
	}

	
	@Override
	public void addViews(LinearLayout linearLayout) {
		super.addViews(linearLayout);
		
		// Here the contact, not a message, travels as the secondary parameter; an empty value
		// keeps it null.
		if (secondaryParam!=null && secondaryParam.length()!=0) {
			contact=secondaryParam;
		}
		
		// ["1","45","0"] gives mode 1, 45 seconds and enabled false; any parsed third value other
		// than 1 means disabled.
		if (paramList!=null && paramList.size()>=3) {
			mode=NumberParser.parseInt(paramList.get(0), mode);
			delaySeconds=NumberParser.parseInt(paramList.get(1), delaySeconds);
			enabled=NumberParser.parseInt(paramList.get(2), enabled?1:0)==1;
		}
		
		// The rows are created only here, so hideExtras and the update methods need addViews to
		// have run first.
		modeItem=new ChoiceItem(activity, R.array.simple_modes, mode, modeListener);
		contactItem=new TwoLineItem(activity, nameClickListener);
		// Kept in a field, unlike the other dividers, so the mode can hide it along with the
		// contact row.
		contactDivider=new Divider(activity);
		delayItem=new TwoLineItem(activity, delayClickListener);
		enabledItem=new BooleanItem(activity, enabledListener);
		
		linearLayout.addView(modeItem);
		linearLayout.addView(new Divider(activity));
		linearLayout.addView(contactItem);
		linearLayout.addView(contactDivider);
		linearLayout.addView(delayItem);
		linearLayout.addView(new Divider(activity));
		linearLayout.addView(enabledItem);
		linearLayout.addView(new Divider(activity));
		
		modeItem.setTitle(activity.getString(R.string.contact_mode));
		contactItem.setFirstLine(activity.getString(R.string.contact));
		delayItem.setFirstLine(activity.getString(R.string.delay_seconds));
		enabledItem.setText(activity.getString(R.string.contact_enabled));
		updateContactText();
		updateDelayText();
		enabledItem.setChecked(enabled);
		
		// Applies the loaded mode's visibility, which otherwise changes only through
		// DelayedContactModeListener.
		if (mode==0) {
			hideExtras();
		}
	}

	@Override
	public boolean validateAndSave() {
		if (super.validateAndSave()) {
			// Mode 0 can be saved without a contact, because its contact row is hidden.
			if (mode!=0 && (contact==null || contact.equals(""))) {
				Toast.makeText(activity, R.string.empty_contact_name, Toast.LENGTH_SHORT).show();
				return false;
			}
			
			List<String> parameters=new ArrayList<String>();
			parameters.add(mode+"");
			parameters.add(delaySeconds+"");
			parameters.add((enabled?1:0)+"");
			
			// In mode 0 the contact may still be null when it is passed here.
			saveParameters(parameters, contact);
			return true;
		}else {
			return false;
		}
	}
}
