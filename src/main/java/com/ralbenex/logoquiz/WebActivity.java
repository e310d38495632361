/*
 * Shows a web page under a banner. onCreate reads the address from the intent's "code" extra,
 * trims it and loads it. WebPageClient turns the swipe-refresh spinner on and off as pages start
 * and finish. WebRefreshListener reloads the stored url on a pull, so both helpers read the shared
 * url, refreshLayout and webView fields.
 */
package com.ralbenex.logoquiz;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ralbenex.quiz.puzzle.logo.R;

public class WebActivity extends BaseAdActivity {
    String url;
    SwipeRefreshLayout refreshLayout;
    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.web_screen;
    }

    @Override
    protected ViewGroup getAdContainer() {
        return findViewById(R.id.webViewAd);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //extract url from intent
        url = getIntent().getStringExtra("code");

        refreshLayout = findViewById(R.id.swipe_refresh_layout);

        webView = findViewById(R.id.webView);
        webView.getSettings().setBuiltInZoomControls(true);

        webView.setWebViewClient(new WebPageClient(this));
        refreshLayout.setOnRefreshListener(new WebRefreshListener(this));

        // With no extra, nothing is loaded.
        if (url != null) {
            url = url.trim();
            webView.loadUrl(url);
        }
    }
}
