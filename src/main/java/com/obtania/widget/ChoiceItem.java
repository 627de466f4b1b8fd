/*
 * A two-line row whose first line is a title and whose second line shows the selected entry of a
 * string-array resource. Clicking it opens a single-choice dialog through ChoiceItemClickListener.
 * That dialog's selection listener writes selectedIndex and the second line straight into this
 * item's fields.
 */
package com.obtania.widget;

import android.content.Context;
import android.view.View;

public final class ChoiceItem extends TwoLineItem {
    IntCallback choiceListener;
    int arrayResId;
    int selectedIndex;
    View.OnClickListener clickListener = new ChoiceItemClickListener(this);

    public ChoiceItem(Context context, int arrayResId, int selectedIndex, IntCallback intCallback) {
        super(context);

        this.arrayResId = arrayResId;
        this.selectedIndex = selectedIndex;
        this.choiceListener = intCallback;

        setOnClickListener(clickListener);

        // selectedIndex must be a valid index into the array, or this lookup throws
        // ArrayIndexOutOfBoundsException.
        setSecondLine(this.context.getResources().getTextArray(this.arrayResId)[this.selectedIndex]);
    }

    public final void setTitle(CharSequence title) {
        setFirstLine(title);
    }

    public final int getSelectedIndex() {
        return selectedIndex;
    }
}
