/*
 * Stand-in for Google Play services' connection failure listener, which is not served here.
 */
package com.google.android.gms.common.api;

import com.google.android.gms.common.ConnectionResult;

public interface r {
    /** connection failed */
    void a(ConnectionResult result);
}
