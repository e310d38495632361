/*
 * Stand-in for the Google+ API entry point of Google Play services, which is not served here.
 */
package com.google.android.gms.plus;

public final class Plus {
    public static final String API = "Plus.API";
    public static final String SCOPE_PLUS_LOGIN = "https://www.googleapis.com/auth/plus.login";

    private Plus() { }
}
