package com.ralbenex.common;

import android.view.ViewGroup;

import com.google.android.gms.ads.g;
import com.google.android.gms.ads.h;
import com.google.android.gms.ads.k;

/**
 * Loads the game's ads: a banner into a screen's ad container, and the interstitial that the home
 * screen shows on exit.
 */
public class AdBannerLoader {

    public static void load(h adView, ViewGroup container, g size) {
        adView.setAdSize(size);
        container.addView(adView);
        adView.loadAd();
    }

    public static void load(k interstitial) {
        interstitial.loadAd();
    }
}
