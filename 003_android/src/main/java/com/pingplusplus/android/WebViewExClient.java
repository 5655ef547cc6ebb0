package com.pingplusplus.android;

import android.webkit.WebViewClient;

/**
 * Each page-load callback hands the WebView to the owning WebViewEx, then falls through to the
 * default WebViewClient handling.
 */
public class WebViewExClient extends WebViewClient {

    final WebViewEx host;

    protected WebViewExClient(final WebViewEx host) {
        super();
        this.host = host;
    }

	@Override
	public void onLoadResource(final android.webkit.WebView view, final String url) {
	     // The host gets the view before the default handling runs; all four callbacks keep this
	     // order.
	     WebViewEx.access$000(this.host, view);
	     super.onLoadResource(view, url);
	}

	@Override
	public void doUpdateVisitedHistory(final android.webkit.WebView view, final String url, final boolean isReload) {
	     WebViewEx.access$000(this.host, view);
	     super.doUpdateVisitedHistory(view, url, isReload);
	}

	@Override
	public void onPageStarted(final android.webkit.WebView view, final String url, final android.graphics.Bitmap favicon) {
	     WebViewEx.access$000(this.host, view);
	     super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onPageFinished(final android.webkit.WebView view, final String url) {
	     WebViewEx.access$000(this.host, view);
	     super.onPageFinished(view, url);
	}
}
