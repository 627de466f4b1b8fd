/*
 * Text-entry dialog built on CustomDialog: it hides the content line, configures and shows an
 * EditText, and wires Cancel and OK to InputDialogCancelListener and InputDialogConfirmListener.
 * OK runs the optional InputValidator on the text. If the text passes, OK hides the keyboard,
 * hands the text to the InputCallback and cancels the dialog; if it fails, the dialog stays open.
 * The image button is shown when mode is non-zero or when setImageButtonListener is called.
 */
package com.obtania.widget;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.obtania.util.R;

public final class InputDialog extends CustomDialog {
    private ImageButton imageButton;
    private TextView contentText;
    EditText editText;
    InputCallback callback;
    InputValidator validator;
    View.OnClickListener confirmListener = new InputDialogConfirmListener(this);
    View.OnClickListener cancelListener = new InputDialogCancelListener(this);

    public InputDialog(Context context, int inputType, int maxLines, String title, String defaultValue, InputCallback inputCallback) {
        // Delegates with mode 0 and no image-button listener, so the constructor leaves the image
        // button untouched.
        this(context, inputType, maxLines, title, defaultValue, inputCallback, 0, null);
    }

    public InputDialog(Context context, int inputType, int maxLines, String title,
            String defaultValue, InputCallback inputCallback, int mode, View.OnClickListener imageButtonListener) {
        super(context);

        callback = inputCallback;
        contentText = (TextView) findViewById(R.id.dialog_content);
        editText = (EditText) findViewById(R.id.dialog_edittext);
        imageButton = (ImageButton) findViewById(R.id.dialog_imagebutton);

        contentText.setVisibility(View.GONE);
        editText.setInputType(inputType);
        editText.setMaxLines(maxLines);
        editText.setText(defaultValue);
        editText.setVisibility(View.VISIBLE);
        
        // Any non-zero mode shows the image button with the contact-add icon. The listener may be
        // null, which leaves the button with no click handler.
        if (mode != 0) {
            imageButton.setImageResource(R.drawable.go_contact_add);
            imageButton.setOnClickListener(imageButtonListener);
            imageButton.setVisibility(View.VISIBLE);
        }

        setTitleText(title);
        setCancelButton(this.context.getString(R.string.cancel), cancelListener);
        setOkButton(this.context.getString(R.string.ok), confirmListener);

        setCancelable(true);
        // The Back key cancels, but a tap outside the window does not, so a stray touch does not
        // discard the typed text.
        setCanceledOnTouchOutside(false);
    }

    public final void setValidator(InputValidator validator) {
        this.validator = validator;
    }
    
    public final void hideKeyboard() {
        // Hiding the keyboard needs the focused view's window token; when nothing has focus, the
        // call is skipped.
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = 
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    
    public final void setInputText(CharSequence text) {
        editText.setText(text);
    }
    
    public final String getInputText() {
        return editText.getText().toString();
    }
    
    public final void setImageButtonListener(View.OnClickListener listener) {
        // Unlike the constructor path, this keeps whatever icon the image button already has.
        imageButton.setOnClickListener(listener);
        imageButton.setVisibility(View.VISIBLE);
    }
}
