/*
 * Stand-in for Google Play services' API client, which is not served here. It signs in to no
 * server: connecting succeeds while the device has an active network and fails with
 * NETWORK_ERROR without one, and the callbacks hear of it as they would from the real client.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public class n {
    private final Context context;
    private final q callbacks;
    private final r failureListener;
    private boolean connected;

    n(Context context, q callbacks, r failureListener) {
        this.context = context;
        this.callbacks = callbacks;
        this.failureListener = failureListener;
    }

    /** connect */
    public void c() {
        if (connected) {
            return;
        }
        NetworkInfo network = ((ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network != null && network.isConnected()) {
            connected = true;
            if (callbacks != null) { callbacks.a((Bundle) null); }
        } else if (failureListener != null) {
            failureListener.a(new ConnectionResult(ConnectionResult.NETWORK_ERROR));
        }
    }

    /** disconnect */
    public void d() {
        connected = false;
    }

    /** is connected */
    public boolean e() {
        return connected;
    }
}
