/*
 * A single text entry for QuickActionPopup, inflated from widget_quickaction_item. Its icon is
 * hidden, its title is set from the constructor argument, and the click listener is attached to
 * the inflated inner layout rather than to this view. setTitle can replace the title text later.
 */
package com.obtania.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtania.util.R;

public final class QuickActionItem extends LinearLayout {
    
    private LinearLayout layout;
    private ImageView icon;
    private TextView title;

    public QuickActionItem(final Context context, final String itemTitle, final View.OnClickListener listener) {
        // The byte argument only selects the private constructor; its value is never read.
        this(context, itemTitle, listener, (byte) 0);
    }

    private QuickActionItem(final Context context, final String itemTitle, final View.OnClickListener listener, final byte unused) {
        super(context, null);
        inflate(context, R.layout.widget_quickaction_item, this);
        
        layout = (LinearLayout) findViewById(R.id.widget_quickaction_item_layout);
        icon = (ImageView) findViewById(R.id.widget_quickaction_icon);
        title = (TextView) findViewById(R.id.widget_quickaction_title);
        
        icon.setVisibility(View.GONE);
        title.setText(itemTitle);

        // The listener goes on the inner layout, not on this item itself.
        layout.setOnClickListener(listener);
    }
    
    public final void setTitle(CharSequence titleText) {
        title.setText(titleText);
    }
}
