/*
 * WebView callbacks that show the activity's refresh spinner while a page loads, hide it when the
 * page finishes, and keep every followed link inside the same WebView.
 */
package com.ralbenex.logoquiz;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebPageClient extends WebViewClient {
    final WebActivity webActivity;

    WebPageClient(WebActivity webActivity) {
        this.webActivity = webActivity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webActivity.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        webActivity.refreshLayout.setRefreshing(true);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the link here and returning true keeps navigation in this WebView rather than
        // handing the address to another app.
        webActivity.webView.loadUrl(url);
        return true;
    }
}
