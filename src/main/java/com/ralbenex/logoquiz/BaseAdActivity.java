/*
 * Shared base for the ad-bearing screens. onCreate inflates the subclass layout and records the
 * display size in pixels. When the subclass supplies a container, it builds a banner AdView and
 * hands it to AdBannerLoader. The pause, resume and destroy overrides then forward to that view,
 * and do nothing when no container was given.
 */
package com.ralbenex.logoquiz;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ralbenex.common.AdBannerLoader;

public abstract class BaseAdActivity extends FragmentActivity {
    /**
     * Filled in onCreate, so subclasses can read them only after their call to super.onCreate.
     */
    protected int screenWidth, screenHeight;
    private AdView adView;

    protected abstract int getLayoutId();
    protected abstract ViewGroup getAdContainer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before getAdContainer is called, because subclasses look the container
        // up in this layout.
        setContentView(getLayoutId());

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        ViewGroup container = getAdContainer();

        if (container != null){
            adView = new AdView(this);
            AdBannerLoader.load(adView, container, AdSize.BANNER);
        }
    }

    @Override
    protected void onDestroy() {
        // The ad view is released before the activity's own teardown runs.
        if (adView != null) { adView.destroy(); }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if (adView != null) { adView.pause(); }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (adView != null) { adView.resume(); }
        super.onResume();
    }
}
