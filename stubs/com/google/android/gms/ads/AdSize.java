/*
 * Stand-in for the banner size of Google Mobile Ads, which is not served here.
 */
package com.google.android.gms.ads;

public final class AdSize {
    /** the standard banner, 320 x 50 dp */
    public static final AdSize BANNER = new AdSize(50);

    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
