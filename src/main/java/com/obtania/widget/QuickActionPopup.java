/*
 * Popup window whose content is inflated from widget_quickaction_popup. Items and dividers are
 * added to the inner tracks layout in call order, so callers build the menu top to bottom.
 * contentWidth and contentHeight report that layout's current size.
 */
package com.obtania.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.obtania.util.R;

public final class QuickActionPopup extends PopupWindow {
    private LinearLayout tracksLayout;

    public QuickActionPopup(Context context) {
        super(context);

        LinearLayout popupLayout = (LinearLayout) View.inflate(context, R.layout.widget_quickaction_popup, null);
        this.setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setContentView(popupLayout);
        // A transparent background drawable is set, so only the inflated layout's own background
        // is drawn.
        this.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        
        tracksLayout = (LinearLayout) popupLayout.findViewById(R.id.widget_quickaction_tracks);
    }

    public final void addDivider(QuickPopupWindowDivider item) {
        tracksLayout.addView(item);
    }

    public final void addItem(QuickActionItem item) {
        tracksLayout.addView(item);
    }

    /**
     * This returns 0 until the tracks layout has been laid out, for example before the popup is
     * first shown.
     */
    public final int contentHeight() {
        return tracksLayout.getHeight();
    }

    public final int contentWidth() {
        return tracksLayout.getWidth();
    }
}
