/*
 * Interval entry screen for the single-number cycle types (every day, hour, minute or second, and
 * countdown): the user types a count, and the confirm listener checks it before saveInterval
 * writes it. The cycle type comes from the launching intent's "cycleType" extra and chooses the
 * unit label; a countdown also changes the hint. The title bar's right button and the OK button
 * share one EveryCycleConfirmListener instance. A saved value is filled in only when the stored
 * cycle type matches the one being edited.
 */
package com.obtania.task.view.circledetails;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.obtania.task.R;
import com.obtania.task.util.ListTextParser;
import com.obtania.task.view.menu.CommonMenu;
import com.obtania.widget.TitleBar;

import java.util.List;

public class EveryCycle extends CommonMenu {
    View.OnClickListener confirmListener = new EveryCycleConfirmListener(this);
    private TextView hintLabel;
    private TextView unitLabel;
    EditText valueEdit;
    private TitleBar titleBar;
    private Button okButton;

    protected final void saveInterval() {
        String cycleType = getIntent().getStringExtra("cycleType");
        SharedPreferences infoSharePre = getSharedPreferences("SHARE_PRE_TITLE", 0);
        SharedPreferences.Editor infoEditor = infoSharePre.edit();
        infoEditor.putString("SHARE_PRE_CIRCLETYPE", cycleType);
        // An empty field stores the default of 10 rather than an empty string, because
        // EveryCycleConfirmListener lets empty input reach this method.
        if (0 == valueEdit.getText().length()) {
            infoEditor.putString("SHARE_PRE_CIRCLEDETAILS", Integer.toString(10));
        } else {
            // Stored as plain text, not in the bracketed list form; the confirm listener has
            // already turned away zero and non-integer text.
            infoEditor.putString("SHARE_PRE_CIRCLEDETAILS", valueEdit.getText().toString());
        }
        infoEditor.commit();
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.every);
        hintLabel = (TextView) findViewById(R.id.hint_label);
        unitLabel = (TextView) findViewById(R.id.unit_label);
        okButton = (Button) findViewById(R.id.btnok);
        valueEdit = (EditText) findViewById(R.id.edtvalue);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setButtonVisibilityFlags(50);
        titleBar.setLeftButtonListener(new EveryCycleCancelListener(this));
        titleBar.setMiddleText(getString(R.string.btn_setinterval));
        titleBar.setRightButton1(getString(R.string.btn_confirm), confirmListener);
        String cycleType = getIntent().getStringExtra("cycleType");
        if (cycleType.equals("EVERYDAY")) {
            unitLabel.setText(R.string.lbl_everyday);
        } else if (cycleType.equals("EVERYHOUR")) {
            unitLabel.setText(R.string.lbl_everyhour);
        } else if (cycleType.equals("EVERYMINUTE")) {
            unitLabel.setText(R.string.lbl_everyminute);
        } else if (cycleType.equals("EVERYSECOND")) {
            unitLabel.setText(R.string.lbl_everysecond);
        } else if (cycleType.equals("COUNTDOWN")) {
            hintLabel.setText(R.string.lbl_everycountdown);
            unitLabel.setText(R.string.lbl_everysecond);
        }
        SharedPreferences infoSharePre = getSharedPreferences("SHARE_PRE_TITLE", 0);
        String curCycleType = infoSharePre.getString("SHARE_PRE_CIRCLETYPE", null);
        String details = infoSharePre.getString("SHARE_PRE_CIRCLEDETAILS", null);
        // Only the first entry of the parsed details is shown, and a value saved under EVERYMINUTE
        // is not filled in when EVERYHOUR is opened.
        if (null != curCycleType && curCycleType.equals(cycleType) && null != details) {
            List<String> timeList = ListTextParser.parseList(details);
            String lastSelected = timeList.get(0);
            valueEdit.setText(lastSelected);
        }
        okButton.setOnClickListener(confirmListener);
    }
}
