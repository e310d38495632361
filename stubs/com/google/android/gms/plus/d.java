/*
 * Stand-in for the Google+ API entry point of Google Play services, which is not served here.
 */
package com.google.android.gms.plus;

public final class d {
    /** the API */
    public static final String c = "Plus.API";
    /** the login scope */
    public static final String d = "https://www.googleapis.com/auth/plus.login";

    private d() { }
}
