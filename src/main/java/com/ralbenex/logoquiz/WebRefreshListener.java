package com.ralbenex.logoquiz;

import android.support.v4.widget.as;

class WebRefreshListener implements as {
    final WebActivity webActivity;

    WebRefreshListener(WebActivity webActivity) {
        this.webActivity = webActivity;
    }

    @Override
    public void a() {
        webActivity.refreshLayout.setRefreshing(true);
        webActivity.webView.loadUrl(webActivity.url);
    }
}
