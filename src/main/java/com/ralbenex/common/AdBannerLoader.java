package com.ralbenex.common;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Loads the game's ads: a banner into a screen's ad container, and the interstitial that the home
 * screen shows on exit.
 */
public class AdBannerLoader {

    public static void load(AdView adView, ViewGroup container, AdSize size) {
        adView.setAdSize(size);
        container.addView(adView);
        adView.loadAd();
    }

    public static void load(InterstitialAd interstitial) {
        interstitial.loadAd();
    }
}
