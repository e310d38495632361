package com.ralbenex.logoquiz;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.ralbenex.common.AdBannerLoader;

public abstract class BaseAdActivity extends FragmentActivity {
    protected int screenWidth, screenHeight;
    private com.google.android.gms.ads.h adView;

    protected abstract int getLayoutId();
    protected abstract ViewGroup getAdContainer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;;

        ViewGroup container = getAdContainer();

        if (container != null){
            adView = new com.google.android.gms.ads.h(this);
            AdBannerLoader.load(adView, container, com.google.android.gms.ads.g.a);
        }
    }

    @Override
    protected void onDestroy() {
        if (adView != null) { adView.c(); }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if (adView != null) { adView.b(); }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (adView != null) { adView.a(); }
        super.onResume();
    }
}
