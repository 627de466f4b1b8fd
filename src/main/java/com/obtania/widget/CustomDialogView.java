/*
 * Dialog content panel that inflates widget_custom_dialog into this LinearLayout, giving a title,
 * a content text line, a replaceable body area and OK/Cancel buttons. The constructor inflates the
 * layout and caches the five child views, and every setter afterwards works on those cached
 * references. The button setters keep the current text when text is null. When listener is null
 * they install a no-op listener, which replaces any handler set before.
 */
package com.obtania.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtania.util.R;

public final class CustomDialogView extends LinearLayout {
    protected Context context;
    private TextView titleText;
    private TextView contentText;
    private Button cancelButton;
    private Button okButton;
    private LinearLayout bodyLayout;

    public CustomDialogView(final Context context) {
        super(context);

        this.context = context;
        final LayoutInflater inflater = LayoutInflater.from(context);

        // With attachToRoot true, the inflated views become children of this layout, which the
        // findViewById lookups below rely on.
        inflater.inflate(R.layout.widget_custom_dialog, this, true);

        cancelButton = (Button) findViewById(R.id.button_cancel);
        okButton = (Button) findViewById(R.id.button_ok);
        titleText = (TextView) findViewById(R.id.dialog_title);
        contentText = (TextView) findViewById(R.id.dialog_content);
        bodyLayout = (LinearLayout) findViewById(R.id.dialog_body);
    }

    public final void setTitle(String title) {
        // Visibility is set on every call, so a title that was hidden becomes visible again.
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(title);
    }

    public final void setContent(CharSequence content) {
        contentText.setText(content);
    }

    public final void setBody(View v) {
        // Clearing first keeps a single child in the body, so a second setBody replaces the
        // earlier view rather than stacking a new one under it.
        bodyLayout.removeAllViews();
        bodyLayout.addView(v);
    }

    public final void setOkButton(final String text,
            final View.OnClickListener listener) {
        if (text != null) {
            okButton.setText(text);
        }
        if (listener != null) {
            okButton.setOnClickListener(listener);
        } else {
            okButton.setOnClickListener(new OkButtonNoOpListener(this));
        }
    }

    public final void setCancelButton(final String text,
            final View.OnClickListener listener) {
        if (text != null) {
            cancelButton.setText(text);
        }
        if (listener != null) {
            cancelButton.setOnClickListener(listener);
        } else {
            cancelButton.setOnClickListener(new CancelButtonNoOpListener(this));
        }
    }

    public final void hideCancelButton() {
        cancelButton.setVisibility(View.GONE);
    }

    public final void enlargeTitle() {
        // Sizes are in density-independent pixels, so 28 and 20 scale with screen density but not
        // with the user's font-size setting.
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28);
    }

    public final void enlargeContent() {
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
    }

    public final void enlargeButtons() {
        cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        okButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
    }
}
