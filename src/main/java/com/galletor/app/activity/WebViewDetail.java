/*
 * Loads the URL from the "urlpath" extra into a JavaScript-enabled WebView and shows each page's
 * own title in the title bar. Back walks the WebView history before leaving the activity, and the
 * WebView is destroyed along with the activity.
 */
package com.galletor.app.activity;

import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galletor.app.R;
import com.galletor.app.base.BaseActivity;
import com.galletor.app.utils.StringUtil;
import com.galletor.app.view.TitleView;

/**
 * 显示 extra "urlpath" 指向的网页（关于我们、优惠券说明、轮播图链接）
 */
public class WebViewDetail extends BaseActivity {

	private WebView webView;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_webview;
	}

	@Override
	public void initView() {
		titleView = (TitleView) findViewById(R.id.titleView);
		titleView.setBackButtonShow(true);
		titleView.setListener(this);
		// The title starts empty until the page reports its title through onReceivedTitle.
		setTitle("");
		webView = (WebView) findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		// 链接在本页内打开
		webView.setWebViewClient(new WebViewClient());
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onReceivedTitle(WebView view, String title) {
				setTitle(title);
			}
		});
	}

	@Override
	public void initData() {
		// 轮播图的链接可能为空
		String url = getIntent().getStringExtra("urlpath");
		// With an empty or missing URL nothing is loaded and the page stays blank.
		if (!StringUtil.isNull(url))
			webView.loadUrl(url);
	}

	@Override
	public void setListener() {
	}

	@Override
	public void onBackPressed() {
		if (webView.canGoBack())
			webView.goBack();
		else
			super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.blackBut)
			onBackPressed();
	}

	@Override
	public boolean handleMessage(Message msg) {
		return false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the WebView's resources once the activity is being destroyed.
		webView.destroy();
	}
}
