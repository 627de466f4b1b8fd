/*
 * Alert dialog built from a custom layout with a title, content text, a body area, and OK and
 * cancel buttons. It is shown as soon as it is constructed. The setters then fill each part. The
 * button setters keep the current label when text is null, and for a null listener they install
 * CancelClickListener or DialogCancelListener for this dialog.
 */
package com.obtania.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtania.util.R;

public class CustomDialog extends AlertDialog {

	protected Context context;
	private LinearLayout bodyLayout;
	private Button okButton;
	private Button cancelButton;
	private TextView contentView;
	private TextView titleView;

	public CustomDialog(Context context) {
		super(context);
		this.context = context;
		// show() first runs the dialog's creation, which installs the default alert content.
		// Setting the custom layout afterwards replaces that content, and the view lookups below
		// depend on it.
		show();
		
		setContentView(R.layout.widget_custom_dialog);
		cancelButton = (Button) findViewById(R.id.button_cancel);
		okButton = (Button) findViewById(R.id.button_ok);
		titleView = (TextView) findViewById(R.id.dialog_title);
		contentView = (TextView) findViewById(R.id.dialog_content);
		bodyLayout = (LinearLayout) findViewById(R.id.dialog_body);
		// Clearing these window flags lets input views placed in the body take focus and bring up
		// the soft keyboard.
		getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | 
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
	}
	
    public final void hideCancelButton() {
		cancelButton.setVisibility(View.GONE);
	}

	public final void setCancelListener(View.OnClickListener listener) {
		setCancelButton(null, listener);
	}

	public final void setBody(View view) {
		// Earlier body content is dropped, so the body holds one view at a time.
		bodyLayout.removeAllViews();
		bodyLayout.addView(view);
	}
	
	public final void setContentText(CharSequence text) {
		contentView.setText(text);
	}
    
	public final void setTitleText(String text) {
		titleView.setVisibility(View.VISIBLE);
		titleView.setText(text);
	}
	
	/**
	 * With a null listener the button cancels the dialog through CancelClickListener, so
	 * setCancelListener(null) restores that behaviour.
	 */
	public final void setCancelButton(String text, View.OnClickListener listener) {
		if (text != null)
			cancelButton.setText(text);
		if (listener != null) {
			cancelButton.setOnClickListener(listener);
			return;
		}
		cancelButton.setOnClickListener(new CancelClickListener(this));
	}

	public final void setOkListener(View.OnClickListener listener) {
		setOkButton(null, listener);
	}
	
	public final void setOkButton(String text, View.OnClickListener listener) {
		if (text != null)
			okButton.setText(text);
		
		if (listener != null) {
			okButton.setOnClickListener(listener);
			return;
		}
		
		okButton.setOnClickListener(new DialogCancelListener(this));
	}

	@Override
	public void setView(View view) {
		super.setView(view);
	}
}
