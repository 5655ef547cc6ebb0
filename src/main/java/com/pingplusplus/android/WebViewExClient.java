/*
 * A WebViewClient that hands each WebView to the owning WebViewEx's inject at four page-loading
 * callbacks, always before the default WebViewClient handling runs.
 */
package com.pingplusplus.android;

import android.webkit.WebViewClient;

public class WebViewExClient extends WebViewClient {

    /**
     * Set once by the constructor; each callback dereferences it, so a null host makes every
     * callback throw.
     */
    final WebViewEx host;

    protected WebViewExClient(final WebViewEx host) {
        super();
        this.host = host;
    }

	@Override
	public void onLoadResource(final android.webkit.WebView view, final String url) {
	     // Called for each loaded resource, so inject can run many times per page.
	     this.host.inject(view);
	     super.onLoadResource(view, url);
	}

	@Override
	public void doUpdateVisitedHistory(final android.webkit.WebView view, final String url, final boolean isReload) {
	     this.host.inject(view);
	     super.doUpdateVisitedHistory(view, url, isReload);
	}

	@Override
	public void onPageStarted(final android.webkit.WebView view, final String url, final android.graphics.Bitmap favicon) {
	     this.host.inject(view);
	     super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onPageFinished(final android.webkit.WebView view, final String url) {
	     this.host.inject(view);
	     super.onPageFinished(view, url);
	}
}
