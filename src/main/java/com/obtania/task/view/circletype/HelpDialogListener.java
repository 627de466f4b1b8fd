/*
 * Help button handler that builds a new dialog on each click and shows a bundled HTML page in a
 * single-column WebView. The cancel button is hidden, so OK, wired to HelpDialogCancelListener, is
 * the dialog's own close button.
 */
package com.obtania.task.view.circletype;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.obtania.task.R;
import com.obtania.widget.CustomDialog;

final class HelpDialogListener implements View.OnClickListener {
    final CycleType activity;
    HelpDialogListener(CycleType activity) {
        this.activity = activity;
    }
    public final void onClick(View v) {
        CustomDialog alertDialog = new CustomDialog(activity);
        alertDialog.setTitleText(activity.getString(R.string.title_cycletype_help));
        alertDialog.hideCancelButton();
        alertDialog.setOkListener(new HelpDialogCancelListener(this, alertDialog));
        WebView body = new WebView(activity);
        WebSettings settings = body.getSettings();
        // The asset text is read as UTF-8 when the page does not declare its own encoding.
        settings.setDefaultTextEncodingName("utf-8");
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        body.loadUrl("file:///android_asset/introductions_cycletype.html");
        alertDialog.setBody(body);
        alertDialog.setCancelable(true);
        alertDialog.show();
    }
}
