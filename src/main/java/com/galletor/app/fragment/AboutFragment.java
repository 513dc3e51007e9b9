/*
 * Shows the About page by building a WebView in code and loading a fixed server URL into it; there
 * are no views to bind, no clicks and no requests.
 */
package com.galletor.app.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galletor.app.base.BaseFragment;
import com.galletor.app.http.UrlPath;
import com.galletor.app.view.SupportZoomWebView;

/**
 * 关于我们
 */
public class AboutFragment extends BaseFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		context = getActivity();
		WebView webView = new SupportZoomWebView(context);
		webView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps link navigation inside this view instead of passing it to a
		// browser app.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(UrlPath.HTTP_ABOUT_US);
		return webView;
	}

	@Override
	public void setListener() {
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public boolean handleMessage(Message msg) {
		// No requests are made here, so there is no message to handle.
		return false;
	}
}
