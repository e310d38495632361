/*
 * Stand-in for the banner size of Google Mobile Ads, which is not served here.
 */
package com.google.android.gms.ads;

public final class g {
    /** the standard banner, 320 x 50 dp */
    public static final g a = new g(50);

    final int height;

    private g(int height) {
        this.height = height;
    }
}
