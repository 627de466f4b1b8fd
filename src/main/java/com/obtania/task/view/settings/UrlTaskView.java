/*
 * Builds the single settings row for a browser task, which shows the URL and opens an input dialog
 * when tapped. addViews restores the URL from the first list parameter. The dialog callback
 * updates url and the row through showUrl, and validateAndSave saves the URL as the string
 * parameter.
 */
package com.obtania.task.view.settings;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.obtania.timedo.R;
import com.obtania.widget.Divider;
import com.obtania.widget.InputDialog;
import com.obtania.widget.TwoLineItem;

/**
 * 提供浏览器任务参数的设置界面
 */
public final class UrlTaskView extends SettingItem {

	String url;
	private TwoLineItem urlItem;
	InputDialog urlDialog;

    public UrlTaskView(Activity activity) {
        super(activity);
    }

    /** {@inheritDoc} */
    @Override
    public void addViews(LinearLayout layout) {
		super.addViews(layout);
		// With an empty list, url keeps its current value and may stay null.
		if (paramList != null && paramList.size() != 0) {
			url = paramList.get(0);
		}

		urlItem = new TwoLineItem(activity);
		layout.addView(urlItem);
		layout.addView(new Divider(activity));

		urlItem.setOnClickListener(urlClickListener);
		urlItem.setFirstLine(activity.getString(R.string.task_url));
		showUrl(url);
	}

	final void showUrl(String url) {
		urlItem.setSecondLine(url);
	}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Do nothing
    }

    /** {@inheritDoc} */
    @Override
    public boolean validateAndSave() {
		if (!super.validateAndSave()) {
			return false;
		}

		// Null and empty URLs are both rejected, with a toast and nothing saved.
		if (url == null || url.length() == 0) {
			Toast.makeText(activity, R.string.msg_please_input_url,
					Toast.LENGTH_SHORT).show();
			return false;
		}

		saveStringParameter(url);
		return true;
	}

	View.OnClickListener urlClickListener = new UrlClickListener(this);

}
