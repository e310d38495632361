/*
 * Stand-in for the interstitial ad of Google Mobile Ads, which is not served here. Loading it
 * marks it ready, and showing it uses it up; no ad is fetched or drawn.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class k {
    private boolean loaded;
    private boolean shown;

    public k(Context context) { }

    public void loadAd() {
        loaded = true;
    }

    /** whether an ad is loaded */
    public boolean a() {
        return loaded;
    }

    /** show */
    public void b() {
        if (loaded) {
            loaded = false;
            shown = true;
        }
    }

    public boolean isShown() {
        return shown;
    }
}
