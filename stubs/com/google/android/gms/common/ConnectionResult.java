/*
 * Stand-in for Google Play services' connection result, which is not served here.
 */
package com.google.android.gms.common;

public class ConnectionResult {
    public static final int NETWORK_ERROR = 7;

    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "ConnectionResult(" + errorCode + ")";
    }
}
