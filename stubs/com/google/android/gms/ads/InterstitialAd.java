/*
 * Stand-in for the interstitial ad of Google Mobile Ads, which is not served here. Loading it
 * marks it ready, and showing it uses it up; no ad is fetched or drawn.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private boolean loaded;
    private boolean shown;

    public InterstitialAd(Context context) { }

    public void loadAd() {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            shown = true;
        }
    }

    public boolean isShown() {
        return shown;
    }
}
