/*
 * Pull-to-refresh handler that shows the spinner and reloads the address the activity first
 * opened, not whichever page is showing now.
 */
package com.ralbenex.logoquiz;

import android.support.v4.widget.SwipeRefreshLayout;

class WebRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final WebActivity webActivity;

    WebRefreshListener(WebActivity webActivity) {
        this.webActivity = webActivity;
    }

    @Override
    public void onRefresh() {
        webActivity.refreshLayout.setRefreshing(true);
        webActivity.webView.loadUrl(webActivity.url);
    }
}
