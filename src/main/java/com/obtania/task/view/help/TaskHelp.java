/*
 * Help screen that shows a bundled HTML page in a WebView under a title bar. The bar's left button
 * closes the activity, and the screen inherits the common options menu.
 */
package com.obtania.task.view.help;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.obtania.task.view.menu.CommonMenu;
import com.obtania.timedo.R;
import com.obtania.widget.TitleBar;

public class TaskHelp extends CommonMenu {
	private TitleBar titleBar;
	private WebView webView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);
		titleBar = (TitleBar) findViewById(R.id.titlebar_help);
		webView = (WebView) findViewById(R.id.wv_help_view);

		titleBar.setButtonVisibilityFlags(18);
		titleBar.setLeftButtonListener(new CloseClickListener(this));
		titleBar.setMiddleText(getString(R.string.help));
		titleBar.setRightButton1Visibility(View.INVISIBLE);

		// Sets UTF-8 as the default text encoding before the asset page loads, so the page is
		// decoded with it.
		webView.getSettings().setDefaultTextEncodingName("utf-8");
		webView.loadUrl("file:///android_asset/help.htm");
	}

}
